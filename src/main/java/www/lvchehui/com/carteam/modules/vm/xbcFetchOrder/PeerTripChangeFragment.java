/*
 * Edits the trips of one demand. Once the view exists, it queries the demand by the id from the
 * arguments, adds one trip row to the trip container and fills that row from the response. addTrip
 * inflates a row and, by use type, sets its title, collapse toggle, delete button and route
 * options, then wires pickers for times and areas and a button that appends midway rows. Picked
 * values live in each view's tag, a Long for times and an AreaParams for areas, and are read back
 * by getTimeTag and getAreaParams. The end-time picker therefore needs the start view's tag to be
 * set first.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.AreaPicker;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 说明： 陪乘行程编辑Fragment
 */
public class PeerTripChangeFragment extends SimpleFragment {

    private static final String TAG = PeerTripChangeFragment.class.getSimpleName();

    /**
     * Container for the trip rows. Its child count is the trip count used for titles, and its
     * children are removed by position on delete.
     */
    @BindView(R.id.ll_inflate_trips)
    LinearLayout mLlInflateTrips;
    /**
     * Demand id read from the arguments and sent to the query in loadDemand. It stays null when no
     * arguments were set.
     */
    private String demandGid;

    @Override
    protected int getLayoutId() {
        return R.layout.f_trip_editor;
    }

    /**
     * Stores the id under ARG_DEMAND_GID, the key initEventAndData reads it back from.
     */
    public static PeerTripChangeFragment newInstance(String demandGid) {

        Bundle args = new Bundle();
        args.putSerializable("ARG_DEMAND_GID", demandGid);
        PeerTripChangeFragment fragment = new PeerTripChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            demandGid = getArguments().getString("ARG_DEMAND_GID");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, because the response handler adds rows to
        // mLlInflateTrips and fills them.
        loadDemand(demandGid);
    }

    /**
     * 添加一条新的行程项
     */
    public void addTrip(UseType useType) {
        // The row is inflated with the container as parent only for layout params, since attach is
        // false. It is attached at the very end, so getTripCount below still counts only the
        // earlier rows.
        LinearLayout llTripRoot = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
            R.layout.i_inflate_trip, mLlInflateTrips, false).findViewById(R.id.ll_trip_root);
        final LinearLayout headerLayout = (LinearLayout) llTripRoot.findViewById(R.id.ll_header);
        final TextView titleView = (TextView) llTripRoot.findViewById(R.id.tv_title);
        final TextView rangeView = (TextView) llTripRoot.findViewById(R.id.tv_range);
        ImageView deleteButton = (ImageView) llTripRoot.findViewById(R.id.iv_delete);
        final CheckedTextView toggleView = (CheckedTextView) llTripRoot.findViewById(R.id.ctv_toggle);
        final LinearLayout detailLayout = (LinearLayout) llTripRoot.findViewById(R.id.ll_detail);
        RadioGroup radioGroup = (RadioGroup) llTripRoot.findViewById(R.id.rg_trip_custom);
        RadioButton optionThreeButton = (RadioButton) llTripRoot.findViewById(R.id.rb_trip_custom_3);
        RadioButton optionTwoButton = (RadioButton) llTripRoot.findViewById(R.id.rb_trip_custom_2);
        final TextView startTimeView = (TextView) llTripRoot.findViewById(R.id.tv_time_start);
        final TextView endTimeView = (TextView) llTripRoot.findViewById(R.id.tv_time_end);
        final TextView startAreaView = (TextView) llTripRoot.findViewById(R.id.tv_area_start);
        TextView startAddressView = (TextView) llTripRoot.findViewById(R.id.tv_address_start);
        final LinearLayout optionOneLayout = (LinearLayout) llTripRoot.findViewById(R.id.ll_trip_options_1);
        final LinearLayout midwayContainer = (LinearLayout) llTripRoot.findViewById(R.id.ll_midway_container);
        final TextView addMidwayButton = (TextView) llTripRoot.findViewById(R.id.tv_midway_add);
        final LinearLayout optionTwoLayout = (LinearLayout) llTripRoot.findViewById(R.id.ll_trip_options_2);
        final TextView endAreaView = (TextView) llTripRoot.findViewById(R.id.tv_area_end);
        TextView endAddressView = (TextView) llTripRoot.findViewById(R.id.tv_address_end);
        final LinearLayout optionThreeLayout = (LinearLayout) llTripRoot.findViewById(R.id.ll_trip_options_3);
        LinearLayout notesLayout = (LinearLayout) llTripRoot.findViewById(R.id.ll_notes);

        // Notes stay hidden for every use type.
        notesLayout.setVisibility(View.GONE);

        // Count of rows already present, 0 for the first row. It drives the titles: with two rows
        // already present, a day trip is numbered 3.
        int tripCount = getTripCount();

        // A single trip gets one fixed-title row with no route options, delete button or collapse
        // toggle.
        if (useType == UseType.SINGLE_TRIP) {
            radioGroup.setVisibility(View.GONE);
            titleView.setText(R.string.trip_1);
            rangeView.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.GONE);
            toggleView.setVisibility(View.GONE);
        } else if (useType == UseType.ROUND_TRIP) {
            radioGroup.setVisibility(View.GONE);
            titleView.setText(tripCount == 0 ? "去程填写" : "返程填写");
            rangeView.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.GONE);
            toggleView.setVisibility(View.VISIBLE);

            // Checking the toggle collapses the row to its header and shows the chosen time range.
            // Unchecking restores the detail form and clears the range.
            toggleView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    toggleView.toggle();
                    if (toggleView.isChecked()) {
                        headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_editor_trip_header_ok));
                        titleView.setText(tripCount == 0 ? "去程" : "返程");
                        rangeView.setVisibility(View.VISIBLE);
                        // A time that was never picked reads as 0 and is still passed to
                        // formatMonthDayTimeFromSeconds.
                        long start = getTimeTag(startTimeView);
                        long end = getTimeTag(endTimeView);
                        rangeView.setText(String.format("（%s-%s）", TimeUtils.formatMonthDayTimeFromSeconds(start), TimeUtils.formatMonthDayTimeFromSeconds(end)));
                        detailLayout.setVisibility(View.GONE);
                    } else {
                        headerLayout.setBackground(getResources().getDrawable(R.color.app_background));
                        titleView.setText(tripCount == 0 ? "去程填写" : "返程填写");
                        detailLayout.setVisibility(View.VISIBLE);
                        rangeView.setText(null);
                    }

                }
            });
        } else if (useType == UseType.SINGLE_DAY || useType == UseType.MULTI_DAY_TRIP) {
            radioGroup.setVisibility(View.VISIBLE);
            titleView.setText(String.format(Locale.CHINESE, "行程%d", tripCount + 1));
            rangeView.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            toggleView.setVisibility(View.VISIBLE);

            toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleView.toggle();
                    if (toggleView.isChecked()) {
                        headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_editor_trip_header_ok));
                        rangeView.setVisibility(View.VISIBLE);
                        long start = getTimeTag(startTimeView);
                        long end = getTimeTag(endTimeView);
                        rangeView.setText(String.format("（%s-%s）", TimeUtils.formatMonthDayTimeFromSeconds(start), TimeUtils.formatMonthDayTimeFromSeconds(end)));
                        detailLayout.setVisibility(View.GONE);
                    } else {
                        headerLayout.setBackground(getResources().getDrawable(R.color.app_background));
                        detailLayout.setVisibility(View.VISIBLE);
                        rangeView.setText(null);
                    }
                }
            });

            // Option 2 shows layouts 1 and 2 and hides layout 3. Option 3 shows only layout 3. Any
            // other id changes nothing.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_trip_custom_2:
                            optionOneLayout.setVisibility(View.VISIBLE);
                            optionTwoLayout.setVisibility(View.VISIBLE);
                            optionThreeLayout.setVisibility(View.GONE);
                            break;
                        case R.id.rb_trip_custom_3:
                            optionOneLayout.setVisibility(View.GONE);
                            optionTwoLayout.setVisibility(View.GONE);
                            optionThreeLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
            // The starting state matches option 3, with only layout 3 shown, before any radio
            // change fires. A use type matching none of the branches skips all of this and keeps
            // the layout's own visibility.
            optionOneLayout.setVisibility(View.GONE);
            optionTwoLayout.setVisibility(View.GONE);
            optionThreeLayout.setVisibility(View.VISIBLE);
        }
        // The index is looked up at click time rather than captured at creation, so it stays right
        // after earlier rows are removed. For example, a row added third has index 2, and index 1
        // once the first row is deleted.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = mLlInflateTrips.indexOfChild(llTripRoot);
                confirmRemoveTrip(index);
            }
        });

        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStartTime(startTimeView);
            }
        });

        // The end picker needs the start time. getTimeTag gives 0 while no start has been picked,
        // and pickEndTime rejects that value.
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long timeStart = getTimeTag(startTimeView);
                pickEndTime(timeStart, endTimeView);
            }
        });

        startAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStartArea(startAreaView);
            }
        });

        addMidwayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMidway(midwayContainer);
            }
        });

        endAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickEndArea(endAreaView);
            }
        });

        mLlInflateTrips.addView(llTripRoot);
    }

    /**
     * Creates exactly one row for the demand's use type and fills the row at index 0 from the
     * demand. For a round trip, only that first leg is added here.
     */
    private void fillDemand(DemandDetailEntity demand) {
        UseType useType = UseType.getTypeByCode(demand.use_type);
        addTrip(useType);

        int tripCount = getTripCount();
        if (tripCount > 0) {
            LinearLayout firstTrip = (LinearLayout) mLlInflateTrips.getChildAt(0);
            fillTrip(firstTrip, demand);
        }
    }

    /**
     * Copies the demand into one row's views and stores times and areas in tags as the pickers do.
     * Later picks and range summaries then read them like user-picked values.
     */
    private void fillTrip(LinearLayout tripLayout, DemandDetailEntity demand) {
        TextView startTimeView = (TextView) tripLayout.findViewById(R.id.tv_time_start);
        TextView endTimeView = (TextView) tripLayout.findViewById(R.id.tv_time_end);
        TextView startAreaView = (TextView) tripLayout.findViewById(R.id.tv_area_start);
        TextView startAddressView = (TextView) tripLayout.findViewById(R.id.tv_address_start);
        LinearLayout midwayContainer = (LinearLayout) tripLayout.findViewById(R.id.ll_midway_container);
        TextView endAreaView = (TextView) tripLayout.findViewById(R.id.tv_area_end);
        TextView endAddressView = (TextView) tripLayout.findViewById(R.id.tv_address_end);
        LinearLayout optionThreeLayout = (LinearLayout) tripLayout.findViewById(R.id.ll_trip_options_3);
        EditText etTripRequirement = (EditText) tripLayout.findViewById(R.id.et_trip_requirement);
        EditText etTailInfo = (EditText) tripLayout.findViewById(R.id.et_tail_info);

        // Start and end texts use different formatters. The tags hold the raw numeric values that
        // pickEndTime and the toggle summaries read.
        startTimeView.setText(TimeUtils.formatYearMonthDayTimeSeconds(demand.begin_time));
        startTimeView.setTag(Long.valueOf(demand.begin_time));
        endTimeView.setText(TimeUtils.formatYearMonthDayTime(demand.end_time));
        // The end time is converted with NumberUtils.parseLongOrDefault, while the begin time goes straight to
        // Long.valueOf.
        endTimeView.setTag(Long.valueOf(NumberUtils.parseLongOrDefault(demand.end_time)));

        // Area ids and names from the demand are wrapped into one AreaParams and kept in the
        // view's tag. pickStartArea later passes it to the picker as the current selection.
        AreaParams startData = new AreaParams(new Province(demand.start_province_id, demand.start_province),
            new City(demand.start_city_id, demand.start_city), new County(demand.start_area_id, demand.start_area));
        setAreaValue(startAreaView, startData);
        startAddressView.setText(demand.begin_address);

        List<String> midway = demand.midway_address;
        // Rows are added first and then filled by position, so midway entry i lands in child i
        // only if the container held no rows before. A null or empty list adds no rows.
        if (midway != null && midway.size() != 0) {
            int size = midway.size();
            for (int i = 0; i < size; i++) {
                addMidway(midwayContainer);
            }

            for (int i = 0; i < size; i++) {
                LinearLayout child = (LinearLayout) midwayContainer.getChildAt(i);
                ClearEditText etMidwayValue = (ClearEditText) child.findViewById(R.id.et_midway_value);
                etMidwayValue.setText(midway.get(i));
            }
        }

        AreaParams endData = new AreaParams(new Province(demand.end_province_id, demand.end_province),
            new City(demand.end_city_id, demand.end_city), new County(demand.end_area_id, demand.end_area));
        setAreaValue(endAreaView, endData);
        endAddressView.setText(demand.end_address);

        HashMap<String, String> use_trip = demand.use_trip;
        // A non-empty map is shown through HashMap.toString, so a single entry k mapped to v reads
        // {k=v}. An empty or null map leaves the field untouched.
        if (use_trip != null && use_trip.size() != 0) {
            etTripRequirement.setText(use_trip.toString());
        }

        etTailInfo.setText(demand.use_remark);

    }

    /**
     * Returns the Long stored in the view's tag, or 0 when the tag is unset or of another type.
     * The result is never null.
     */
    private Long getTimeTag(TextView timeText) {
        if (timeText.getTag() instanceof Long) {
            return (Long) timeText.getTag();
        }

        return 0L;
    }

    /**
     * Shows a progress dialog and queries the demand. A non-null entity fills the editor; a null
     * entity or a failure shows the message as a toast. onFinished dismisses the progress dialog.
     */
    private void loadDemand(String demandGid) {
        showProgressDialog();
        XbcClient.demandQuery(demandGid, new EntityObserver<DemandDetailEntity>() {
            @Override protected void onGot(DemandDetailEntity entity, String msg, int err) {
                if (entity != null) {
                    fillDemand(entity);
                } else {
                    showToast(msg);
                }
            }

            @Override protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Inflates one midway row without a parent and appends it to the given container. Its remove
     * button detaches exactly that row, wherever it has moved to.
     */
    private void addMidway(final LinearLayout midwayContainer) {
        final LinearLayout llMidwayRoot = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
            R.layout.i_inflate_midway, null).findViewById(R.id.ll_midway_root);
        TextView removeButton = (TextView) llMidwayRoot.findViewById(R.id.tv_midway_remove);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                midwayContainer.removeView(llMidwayRoot);
            }
        });
        midwayContainer.addView(llMidwayRoot);
    }

    /**
     * Counts every child of mLlInflateTrips, which is the number of trip rows currently shown.
     */
    private int getTripCount() {
        return mLlInflateTrips.getChildCount();
    }

    /**
     * The area stored in the view's tag, or null if none, is passed to the picker as the current
     * value. The picked result replaces both the tag and the text.
     */
    private void pickEndArea(final TextView endView) {
        AreaParams data = getAreaParams(endView);
        AreaPicker.getInstance().pickArea(getActivity(), data, new AreaPicker.AreaPickCallback() {
            @Override public void onAreaPicked(AreaParams params) {
                setAreaValue(endView, params);
            }
        });
    }

    /**
     * Works the same way as pickEndArea, for the start area view.
     */
    private void pickStartArea(final TextView startView) {
        AreaParams data = getAreaParams(startView);
        AreaPicker.getInstance().pickArea(getActivity(), data, new AreaPicker.AreaPickCallback() {
            @Override public void onAreaPicked(AreaParams params) {
                setAreaValue(startView, params);
            }
        });
    }

    /**
     * A start time of 0 means no start was picked, so the picker is not opened. The picker opens
     * at the departure time. A pick strictly earlier is rejected with a toast and nothing is
     * stored, while an equal time is accepted.
     */
    private void pickEndTime(final long departureTime, final TextView endView) {
        if (departureTime == 0) {
            showToast("请先选择出发时间");
            return;
        }

        PickerDialogs.showDateTimePickerFromTime(getActivity(), departureTime, new TimeUtils.TimeItemCallback() {
            @Override public void onItemSelected(TimeItem timeItem) {
                long time = timeItem.getTime();
                if (time < departureTime) {
                    showToast("亲，结束时间不得早于出发时间");
                    return;
                }

                setEndTime(endView, timeItem);
            }
        });
    }

    /**
     * The start picker has no lower bound, and the chosen time is not checked against an end time
     * already set.
     */
    private void pickStartTime(final TextView startView) {
        PickerDialogs.showDateTimePicker(getActivity(), new TimeUtils.TimeItemCallback() {
            @Override public void onItemSelected(TimeItem timeItem) {
                setStartTime(startView, timeItem);
            }
        });
    }

    /**
     * The tag keeps the numeric time that getTimeTag reads, and the text keeps the display form.
     */
    private void setStartTime(TextView startTime, TimeItem timeItem) {
        startTime.setTag(timeItem.getTime());
        startTime.setText(timeItem.getDisplay());
    }

    private void setEndTime(TextView endTime, TimeItem timeItem) {
        endTime.setTag(timeItem.getTime());
        endTime.setText(timeItem.getDisplay());
    }

    /**
     * The tag holds the AreaParams that getAreaParams reads, and the text holds its display form.
     */
    private void setAreaValue(TextView areaView, AreaParams data) {
        areaView.setTag(data);
        areaView.setText(data.getDisplay());
    }

    /**
     * Null when no area has been set on this view yet.
     */
    private AreaParams getAreaParams(TextView areaView) {
        if (areaView.getTag() instanceof AreaParams) {
            return (AreaParams) areaView.getTag();
        }

        return null;
    }

    /**
     * The index is captured when the delete button is pressed and is used only after the user
     * confirms.
     */
    private void confirmRemoveTrip(final int index) {
        DialogHelper.showConfirmDialogText(getContext(), "确定要删除吗？删除后不做保存及恢复。",
            new View.OnClickListener() {
                @Override public void onClick(View v) {
                    removeTrip(index);
                }
            });
    }

    /**
     * Skips an index that is no longer in range, for example when rows were removed while the
     * dialog was open. An index still in range removes whichever row sits at that position at that
     * moment.
     */
    private void removeTrip(int index) {
        if (index < getTripCount()) {
            mLlInflateTrips.removeViewAt(index);
        }
    }
}
