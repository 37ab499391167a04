/*
 * Draws a horizontal timeline of car status periods. Each entity becomes a coloured band whose
 * width is its share of the summed durations, with start and end time labels below it. setData
 * swaps the list and invalidates; onDraw then reconfigures both paints and recomputes the total
 * and the band widths on every pass. With no data it shows one band in the EMPTY colour, labelled
 * from 07:00 to 21:00.
 */
package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import www.lvchehui.com.carteam.entity.CarsStatusHourListEntity;
import www.lvchehui.com.carteam.entity.item.CarStatusType;
import www.lvchehui.com.carteam.tools.ScreenUtils;

public class SegmentedBarView extends View {

    private static final String                    TAG            = SegmentedBarView.class.getSimpleName();
    private              ArrayList<CarsStatusHourListEntity> entities       = new ArrayList<>();
    private int                      width;
    private Context context;

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private Paint                       segmentPaint = new Paint();
    private Paint                       textPaint    = new Paint();
    private SimpleDateFormat timeFormat   = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Taking the absolute value gives an entity whose end precedes its begin a positive duration.
     */
    private long getDuration(CarsStatusHourListEntity entity) {
        return Math.abs((entity.getEnd_time() - entity.getBegin_time()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        segmentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        segmentPaint.setStrokeWidth(30);
        segmentPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.spToPx(context, 13));
        textPaint.setAntiAlias(true);
        // Both labels have their baseline 25 dp below the top. The right-hand label is shifted
        // left by its measured width so that it ends at the view's right edge.
        if (entities == null || entities.size() == 0) {
            segmentPaint.setColor(ContextCompat.getColor(context, CarStatusType.EMPTY.getColorResId()));
            canvas.drawLine(0, 0, width, 0, segmentPaint);
            // 画时间
            canvas.drawText("07:00",0,ScreenUtils.dpToPx(context,25),textPaint);
            String time = "21:00";
            float measureTextWidth = textPaint.measureText(time);
            canvas.drawText(time,width - measureTextWidth,ScreenUtils.dpToPx(context,25),textPaint);
        } else {
            // Each band's width is its duration divided by the total, times the view width. For
            // example, durations of 3600 and 1800 on a 300-px view give bands of 200 px and 100
            // px.
            long total = 0;
            for (CarsStatusHourListEntity entity : entities) {
                total += getDuration(entity);
            }
            int lastX = 0;
            for (int i = 0; i < entities.size(); i++) {
                CarStatusType statusType = CarStatusType.EMPTY;
                // Looks up the status code by a linear scan of the CarStatusType values; a code
                // with no match keeps the EMPTY colour.
                for (CarStatusType carStatusTypeIterator : CarStatusType.values()) {
                    if (carStatusTypeIterator.getType() == entities.get(i).getCars_status()) {
                        statusType = carStatusTypeIterator;
                        break;
                    }
                }
                segmentPaint.setColor(ContextCompat.getColor(context, statusType.getColorResId()));
                float scale = getDuration(entities.get(i)) * 1.0f / total;
                String log = scale + "";
                float itemWidth = width * scale;
                canvas.drawLine(lastX, 0, lastX + itemWidth, 0, segmentPaint);
                if (i == 0) {
                    canvas.drawText(formatTime(entities.get(i).getBegin_time()),lastX,ScreenUtils.dpToPx(context,25),textPaint);
                }
                // lastX is an int, so each addition drops the fractional part of itemWidth. For
                // example, three bands of 100.6 px end at 300, not 301.8.
                lastX += itemWidth;
            }
            // The end label is right-aligned at lastX, the end of the final band, and uses the
            // last entity's end time.
            String time = formatTime(entities.get(entities.size() - 1).getEnd_time());
            float measureTextWidth = textPaint.measureText(time);
            canvas.drawText(time,lastX - measureTextWidth,ScreenUtils.dpToPx(context,25),textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(ArrayList<CarsStatusHourListEntity> list) {
        this.entities = list;
        invalidate();
    }

    /**
     * Times are in seconds, so they are multiplied by 1000 for Date and shown as hours and minutes
     * in the default time zone.
     */
    private String formatTime(long time) {
        return timeFormat.format(new Date(time * 1000));
    }
}
