/*
 * Builds and caches the outline of a star or regular polygon whose point count, position,
 * rotation, radii and roundness are keyframe animations. The constructor creates those animations
 * from the shape data, registers them with the layer and listens to each. onValuesChanged then
 * marks the cache stale and invalidates the drawable, so the next createPath rebuilds. setContents
 * gathers type 1 trim entries from the earlier contents into pathBuilder, whose clipPath runs on
 * every rebuilt path. createPath picks the star or polygon builder through
 * FloatOps.ordinalOf(type), and both builders move the finished shape by the position animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PolyStarPath implements PathProvider, ValueChangeListener, ContentElement {
    public final Path path = new Path();
    public final Path scratchPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final float[] position = new float[2];
    public final FloatAnimation innerRadius;
    public final FloatAnimation innerRoundness;
    public final CueTimeline pathBuilder = new CueTimeline(0, false);
    public final CompositionDrawable drawable;
    public final KeyframeAnimation offset;
    public final FloatAnimation outerRadius;
    public final FloatAnimation outerRoundness;
    public final FloatAnimation points;
    public final FloatAnimation rotation;
    public final int type;
    /**
     * True while path holds a current shape: createPath sets it after each build, the hidden case
     * included, and onValuesChanged clears it, so any animation update forces exactly one rebuild.
     */
    public boolean dirty;
    public final boolean hidden;
    public final boolean reversed;

    public PolyStarPath(CompositionDrawable lottieDrawable, AnimatedLayer baseLayer, PolystarShapeData polystarShape) {
        this.drawable = lottieDrawable;
        this.type = polystarShape.type;
        this.hidden = polystarShape.hidden;
        this.reversed = polystarShape.reversed;
        this.points = polystarShape.points.createAnimation();
        this.offset = polystarShape.position.createAnimation();
        this.rotation = polystarShape.rotation.createAnimation();
        this.outerRadius = polystarShape.outerRadius.createAnimation();
        this.outerRoundness = polystarShape.outerRoundness.createAnimation();
        // Inner radius and inner roundness animations are created, registered and listened to only
        // when type is 1; otherwise both fields stay null.
        if (type == 1) {
            this.innerRadius = polystarShape.innerRadius.createAnimation();
            this.innerRoundness = polystarShape.innerRoundness.createAnimation();
        } else {
            this.innerRadius = null;
            this.innerRoundness = null;
        }

        baseLayer.addAnimation(points);
        baseLayer.addAnimation(offset);
        baseLayer.addAnimation(rotation);
        baseLayer.addAnimation(outerRadius);
        baseLayer.addAnimation(outerRoundness);
        if (type == 1) {
            baseLayer.addAnimation(innerRadius);
            baseLayer.addAnimation(innerRoundness);
        }
        points.addUpdateListener(this);
        offset.addUpdateListener(this);
        rotation.addUpdateListener(this);
        outerRadius.addUpdateListener(this);
        outerRoundness.addUpdateListener(this);
        if (type == 1) {
            innerRadius.addUpdateListener(this);
            innerRoundness.addUpdateListener(this);
        }
    }

    @Override
    public void onValuesChanged() {
        dirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentElement content = (ContentElement) contentsBefore.get(i);
            if (content instanceof PathTrim) {
                PathTrim trimPath = (PathTrim) content;
                if (trimPath.type == 1) {
                    pathBuilder.entries.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public Path createPath() {
        // Returning the cached path skips all the trigonometry until an animation reports a
        // change.
        if (dirty) return path;
        path.reset();

        // A hidden shape caches and returns the empty, reset path.
        if (hidden) {
            dirty = true;
            return path;
        }
        switch (FloatOps.ordinalOf(type)) {
            case 0:
                createStarPath();
                break;
            case 1:
                createPolygonPath();
                break;
            default:
                break;
        }

        path.close();

        pathBuilder.clipPath(path);
        dirty = true;
        return path;
    }

    private void createStarPath() {
        float numPoints = (Float) points.getValue();
        double currentAngle = rotation == null ? 0.0D : ((Float) rotation.getValue()).floatValue();
        // Subtracting 90 degrees starts at the top of the y-down canvas, so rotation 0 puts the
        // first tip at (0, -outerRadius).
        currentAngle = Math.toRadians(currentAngle - 90D);
        float anglePerPoint = (float) (2 * Math.PI / numPoints);
        if (reversed) {
            anglePerPoint *= -1.0F;
        }
        float halfAnglePerPoint = anglePerPoint / 2f;
        // The fractional part of the point count forms a partial point: 5.5 points give 0.5, and
        // the start angle moves on by (1 − 0.5) × halfAnglePerPoint.
        float partialPointAmount = numPoints - (int) numPoints;
        float partialPointRadius = 0;

        if (partialPointAmount != 0) {
            currentAngle += ((1f - partialPointAmount) * halfAnglePerPoint);
        }

        float outerRadius = (Float) this.outerRadius.getValue();
        float innerRadius = (Float) this.innerRadius.getValue();
        float innerRoundedness = this.innerRoundness != null ? (Float) this.innerRoundness.getValue() / 100f : 0;
        float outerRoundedness = this.outerRoundness != null ? (Float) this.outerRoundness.getValue() / 100f : 0;

        float endX;
        float endY;
        if (partialPointAmount != 0) {
            // With a partial point the path starts at a radius FloatOps.interpolate derives from
            // both radii and the fraction, and the angle advances by only that fraction of a half
            // step.
            partialPointRadius = FloatOps.interpolate(outerRadius, innerRadius, partialPointAmount, innerRadius);
            endX = (float) (partialPointRadius * Math.cos(currentAngle));
            endY = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(endX, endY);
            currentAngle += (anglePerPoint * partialPointAmount / 2f);
        } else {
            endX = (float) (outerRadius * Math.cos(currentAngle));
            endY = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(endX, endY);
            currentAngle += halfAnglePerPoint;
        }

        // add points
        double numPoints2 = Math.ceil(numPoints) * 2;
        // Two vertices per point, rounded up: 5 points give 10 and 5.5 give 12. longSegment starts
        // false, so the vertices alternate inner, outer and so on, and the last one is back at the
        // outer radius.
        boolean longSegment = false;
        for (int i = 0; i < numPoints2; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // For a partial point, the step after the second-to-last vertex shrinks to the
            // fraction of a half step, and the last vertex is placed at the partial radius.
            if (partialPointRadius != 0 && i == numPoints2 - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }
            if (partialPointRadius != 0 && i == numPoints2 - 1) {
                radius = partialPointRadius;
            }
            float x = (float) (radius * Math.cos(currentAngle));
            float y = (float) (radius * Math.sin(currentAngle));

            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                // Control points run along each vertex's tangent, the radius direction turned by
                // -90 degrees, with length radius × roundness × 0.47829, using the radius and
                // roundness of the end each handle belongs to.
                double previousAngle = (float) (Math.atan2(endY, endX) - Math.PI / 2);
                float previousCos = (float) Math.cos(previousAngle);
                float previousSin = (float) Math.sin(previousAngle);
                double angle = (float) (Math.atan2(y, x) - Math.PI / 2);
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);

                float cp1Radius = (longSegment ? innerRadius : outerRadius) * (longSegment ? innerRoundedness : outerRoundedness) * 0.47829F;
                float cp1x = previousCos * cp1Radius;
                float cp1y = cp1Radius * previousSin;
                float cp2Radius = (longSegment ? outerRadius : innerRadius) * (longSegment ? outerRoundedness : innerRoundedness) * 0.47829F;
                float cp2x = cos * cp2Radius;
                float cp2y = cp2Radius * sin;

                // For a partial point the handles at the first and last vertex shrink by the
                // fraction, so a 0.5 point gets half-length handles there.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPoints2 - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }

                path.cubicTo(endX - cp1x, endY - cp1y, x + cp2x, y + cp2y, x, y);
            }

            currentAngle += dTheta;

            longSegment = !longSegment;
            endX = x;
            endY = y;
        }

        PointF position = (PointF) offset.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    private void createPolygonPath() {
        // A fractional point count is floored, so 5.7 gives a pentagon.
        int numPoints = (int) Math.floor(((Float) points.getValue()).floatValue());
        double currentAngle = rotation == null ? 0.0D : ((Float) rotation.getValue()).floatValue();
        currentAngle = Math.toRadians(currentAngle - 90D);
        float roundedness = (Float) outerRoundness.getValue() / 100f;
        float radius = (Float) outerRadius.getValue();

        float polygonX = (float) (radius * Math.cos(currentAngle));
        float polygonY = (float) (radius * Math.sin(currentAngle));
        path.moveTo(polygonX, polygonY);

        // The first vertex sits at the start angle and the loop begins one step later, so for n
        // sides the last iteration lands back on the start vertex.
        double anglePerPoint = (float) (2 * Math.PI / numPoints);

        currentAngle += anglePerPoint;
        double numPoints2 = Math.ceil(numPoints);
        for (int i = 0; i < numPoints2; i++) {
            float x = (float) (radius * Math.cos(currentAngle));
            float y = (float) (radius * Math.sin(currentAngle));

            if (roundedness != 0) {
                double previousAngle = (float) (Math.atan2(polygonY, polygonX) - Math.PI / 2);
                float previousCos = (float) Math.cos(previousAngle);
                float previousSin = (float) Math.sin(previousAngle);
                double angle = (float) (Math.atan2(y, x) - Math.PI / 2);
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);

                // Handles are radius × roundness × 0.25 long, with roundness taken as a fraction
                // of 100.
                float handleLength = radius * roundedness * 0.25F;
                //prev point vector tangent * handle len
                float cp1x = handleLength * previousCos;
                float cp1y = handleLength * previousSin;
                //current vertex + handle len * tangent angle
                float cp2x = cos * handleLength;
                float cp2y = handleLength * sin;

                if (i == numPoints2 - 1) {
                    // Last point: end the curve just before its end point
                    scratchPath.reset();
                    scratchPath.moveTo(polygonX, polygonY);
                    scratchPath.cubicTo(
                            polygonX - cp1x, polygonY - cp1y,
                            x + cp2x, y + cp2y,
                            x, y);

                    pathMeasure.setPath(scratchPath, false);

                    // PathMeasure finds the position at 0.9999 of the length of the one-segment
                    // scratch curve, and that point becomes the end of the real curve; close then
                    // draws the remaining tiny gap.
                    float pathLength = pathMeasure.getLength() * .9999f;
                    pathMeasure.getPosTan(pathLength, position, null);
                    path.cubicTo(polygonX - cp1x, polygonY - cp1y, x + cp2x, y + cp2y, position[0], position[1]);
                } else {
                    path.cubicTo(polygonX - cp1x, polygonY - cp1y, x + cp2x, y + cp2y, x, y);
                }
            } else if (i != numPoints2 - 1) {
                // the last side is drawn by closing the path
                path.lineTo(x, y);
            }
            polygonX = x;
            polygonY = y;
            currentAngle += anglePerPoint;
        }

        // The shape is built around the origin and only then moved by the position animation.
        PointF position = (PointF) offset.getValue();
        path.offset(position.x, position.y);
        path.close();
    }
}
