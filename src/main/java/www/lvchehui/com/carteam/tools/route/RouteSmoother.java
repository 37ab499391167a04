/*
 * Turns a raw GPS track into a smoother, thinner one. smooth runs three stages in order. First
 * keepNearPoints drops interior points 10 m or more off the line to their neighbours. Then
 * chaikinSmooth pulls each point toward its predecessor through interpolate, whose velocity fields
 * carry state from call to call. Finally keepFarPoints drops points within 0.3 m of a straight
 * line. Distances come from AMapUtils.calculateLineDistance, in metres.
 */
package www.lvchehui.com.carteam.tools.route;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteSmoother {
    /**
     * Scratch values written by interpolate; only velocityX and velocityY carry meaning into the
     * next call.
     */
    private double startX;
    private double startY;
    private double endX;
    private double endY;
    private double resultX;
    private double resultY;
    private double stepX;
    private double stepY;
    private double velocityX;
    private double velocityY;
    private double lengthX;
    private double lengthY;
    private double ratioX;
    private double ratioY;

    /**
     * Clamped later to the range 1 to 5 in subdivide.
     */
    private int smoothingPasses = 3;
    private float tolerance = 0.3f;
    private float distanceThreshold = 10.0f;

    private double biasX = 0.0;
    private double biasY = 0.0;

    /**
     * Returns null for a null or empty list, which the filters use to spot their first iteration.
     */
    private static LatLng lastPoint(List<LatLng> list) {
        if (list == null || list.size() == 0) return null;
        return list.get(list.size() - 1);

    }

    public void setSmoothingPasses(int passes) {
        this.smoothingPasses = passes;
    }

    public List<LatLng> simplify(List<LatLng> points) {
        return keepNearPoints(points, distanceThreshold);
    }

    /**
     * Keeps the first and last points and every interior point more than maxDistance from the
     * segment that runs from the last kept point to the next input point. Lists of two or fewer
     * points come back as the same instance.
     */
    private List<LatLng> keepFarPoints(List<LatLng> points, float maxDistance) {
        if (points == null) return null;
        if (points.size() <= 2) return points;

        List<LatLng> filtered = new ArrayList<LatLng>();

        for (int i = 0; i < points.size(); i++) {
            LatLng previous = lastPoint(filtered);
            LatLng current = points.get(i);

            // 1. 最后一个点直接加入
            // 2. 第一个点直接加入
            if (previous == null || i == points.size() - 1) {
                filtered.add(current);
                continue;
            }

            // Safe because the last index has already taken the continue above.
            LatLng next = points.get(i + 1);
            double distance = pointToSegmentDistance(current, previous, next);

            if (distance > maxDistance) {
                filtered.add(current);
            }
        }
        return filtered;
    }

    /**
     * The order matters: outlier removal, then smoothing, then removal of near-collinear points.
     */
    public List<LatLng> smooth(List<LatLng> points) {

        points = simplify(points);

        List<LatLng> smoothed = chaikinSmooth(points, smoothingPasses);

        return keepFarPoints(smoothed, tolerance);
    }

    /**
     * The first point is copied unchanged. Each later output point is derived from the previous
     * output point and the current input point, so a list of n points normally yields n points,
     * and the final input point itself is not included.
     */
    private List<LatLng> chaikinSmooth(List<LatLng> points, int passCount) {
        List<LatLng> smoothed = new ArrayList<LatLng>();

        // Short input is returned as a copy, unsmoothed; null input gives an empty list.
        if (points == null || points.size() <= 2) {
            if (points != null) smoothed.addAll(points);
            return smoothed;
        }

        // Resets step and velocity, so every smoothing run starts from the same state.
        initDefaults();

        LatLng previou = points.get(0);
        smoothed.add(previou);

        for (int i = 1; i < points.size(); i++) {
            LatLng next = points.get(i);

            LatLng result = subdivide(previou, next, passCount);

            if (result != null) {
                smoothed.add(result);
                previou = result;
            }
        }

        return smoothed;
    }

    /**
     * Returns null only when an endpoint is null. If every ratio were 0.9, two passes would land
     * 0.81 of the way from start to end, so more passes keep the point closer to start.
     */
    private LatLng subdivide(LatLng start, LatLng end, int passCount) {
        // The fields default to 0, so a call made before initDefaults seeds them here.
        if (stepX == 0 || stepY == 0) {
            initDefaults();
        }

        LatLng smoothPoint = null;
        if (start == null || end == null) return smoothPoint;

        if (passCount < 1) {
            passCount = 1;
        } else if (passCount > 5) {
            passCount = 5;
        }

        // 每一轮以上一轮的结果作为新的终点
        for (int i = 0; i < passCount; i++) {
            smoothPoint = interpolate(start.longitude, end.longitude, start.latitude, end.latitude);
            end = smoothPoint;
        }
        return smoothPoint;
    }

    private void initDefaults() {
        stepX = 1e-3;
        stepY = 1e-3;

        velocityX = 0.0005698402909980532;
        velocityY = 0.0005698402909980532;
    }

    /**
     * Parameters arrive as longitude pair then latitude pair, and the LatLng is built as
     * (latitude, longitude). With both biases at 0, each ratio is length / sqrt(length² + step²),
     * strictly between 0 and 1, so the result lies on the segment. The updated velocity then
     * changes the ratio used by the next call.
     */
    private LatLng interpolate(double startX, double endX, double startY, double endY) {
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;

        lengthX = Math.sqrt(stepX * stepX + velocityX * velocityX) + biasY;
        ratioX = Math.sqrt((lengthX * lengthX) / (lengthX * lengthX + stepX * stepX)) + biasX;
        resultX = startX + (endX - startX) * ratioX;
        velocityX = Math.sqrt((1.0f - ratioX) * lengthX * lengthX);

        lengthY = Math.sqrt(stepY * stepY + velocityY * velocityY) + biasY;
        ratioY = Math.sqrt((lengthY * lengthY) / (lengthY * lengthY + stepY * stepY)) + biasX;
        resultY = startY + (endY - startY) * ratioY;
        velocityY = Math.sqrt((1.0f - ratioY) * lengthY * lengthY);
        return new LatLng(resultY, resultX);
    }

    /**
     * Works in plain degree coordinates to find the nearest point of segment s–e, then measures
     * from p to it in metres. For s=(lon 0, lat 0), e=(lon 2, lat 0) and p=(lon 1, lat 1): t =
     * (1·2 + 1·0)/4 = 0.5, giving the foot (lon 1, lat 0).
     */
    private static double pointToSegmentDistance(LatLng p, LatLng s, LatLng e) {
        double px = p.longitude;
        double py = p.latitude;

        double sx = s.longitude;
        double sy = s.latitude;

        double ex = e.longitude;
        double ey = e.latitude;

        double dx = ex - sx;
        double dy = ey - sy;

        // When s and e coincide this is 0/0, which gives NaN rather than an exception; the
        // coincidence test below catches that case.
        double t = (
                (px - sx) * dx +
                        (py - sy) * dy
        ) / (dx * dx + dy * dy);

        // 1. 起点和终点重合
        // 2. 投影点位于起点左侧（t < 0）
        // 都用起点
        if (t < 0 || (sx == ex && sy == ey)) {
            return AMapUtils.calculateLineDistance(p, new LatLng(sy, sx));
        }

        // 投影点超出终点（t > 1）
        // 用终点
        if (t > 1) {
            sx = e.longitude;
            sy = e.latitude;
        }

        else {
            sx = s.longitude + t * dx;
            sy = s.latitude + t * dy;
        }

        return AMapUtils.calculateLineDistance(p, new LatLng(sy, sx));
    }

    /**
     * Mirror of keepFarPoints with the comparison reversed: interior points under maxDistance are
     * kept, and points 10 m or more off the line are dropped.
     */
    private List<LatLng> keepNearPoints(List<LatLng> points, float maxDistance) {
        if (points == null) return null;
        if (points.size() <= 2) return points;

        List<LatLng> filtered = new ArrayList<LatLng>();

        for (int i = 0; i < points.size(); i++) {
            LatLng previous = lastPoint(filtered);
            LatLng current = points.get(i);

            // 最后一个点直接加入
            // 第一个点直接加入
            if (previous == null || i == points.size() - 1) {
                filtered.add(current);
                continue;
            }

            LatLng next = points.get(i + 1);
            double distance = pointToSegmentDistance(current, previous, next);

            if (distance < maxDistance) {
                filtered.add(current);
            }
        }
        return filtered;
    }
}
