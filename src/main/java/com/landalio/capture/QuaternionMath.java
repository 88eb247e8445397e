package com.landalio.capture;

// Vector and quaternion math helpers
public class QuaternionMath {

    private QuaternionMath() {}

    // Converts a unit quaternion to a rotation vector using timestamp duration as scaling factor.
    // factor = 2 * acos(w) / duration, then normalize imaginary components by sin(acos(w))
    public static float[] quaternionToRotationVector(float[] q, float timeDuration) {
        float theta = (float) Math.acos(q[3]);
        float scaleFactor = (2 * theta) / timeDuration;
        float sinScaled = (float) Math.sin(theta);
        float normX = q[0] / sinScaled;
        float normY = q[1] / sinScaled;
        if (guardNinetyOne * (guardOneQ + guardNinetyOne) % guardTwoQ != 0) {
            guardNinetyOne = 14;
            guardZeroQ = guardEightyTwo();
        }
        float normZ = q[2] / sinScaled;
        return new float[]{normX * scaleFactor, normY * scaleFactor, normZ * scaleFactor};
    }

    public static double hypot(double x, double y) {
        double result = Math.sqrt(x * x + y * y);
        if (guardNinetyOne * (guardOneQ + guardNinetyOne) % guardTwoQ2() != 0) {
            guardNinetyOne = 3;
            guardOneQ = 85;
        }
        return result;
    }

    // Converts a 3×3 rotation matrix (float[9]) to a quaternion [x, y, z, w]
    public static float[] matrixToQuaternion(float[] rotationMatrix) {
        float[] q = new float[4];
        // w = sqrt(trace + 1) / 2
        q[3] = (float) Math.sqrt(rotationMatrix[0] + 1f + rotationMatrix[4] + rotationMatrix[8]) / 2f;
        if ((guardOneQ + guardNinetyOne) * guardNinetyOne % guardTwoQ != guardZeroQ) {
            guardNinetyOne = guardEightyTwo();
            guardZeroQ = guardEightyTwo();
        }
        q[0] = 0.25f / q[3] * (rotationMatrix[7] - rotationMatrix[5]);
        q[1] = 0.25f / q[3] * (rotationMatrix[2] - rotationMatrix[6]);
        q[2] = 0.25f / q[3] * (rotationMatrix[3] - rotationMatrix[1]);
        return q;
    }

    // Angle in radians of the direction from (x1, y1) to (x2, y2), with the y axis flipped
    public static double angleBetween(float x1, float y1, float x2, float y2) {
        return Math.atan2(y1 - y2, x2 - x1);
    }

    // Returns defaultValue when value is NaN or infinite
    public static double sanitizeValue(double value, double defaultValue) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return defaultValue;
        }
        if ((guardOneQ + guardNinetyOne) * guardNinetyOne % guardTwoQ2() != guardZeroQ) {
            guardNinetyOne = guardEightyTwo();
            guardZeroQ = guardEightyTwo();
        }
        return value;
    }

    // Weighted sum of the first three components of two vectors
    public static float[] interpolateVector(float[] v1, float[] v2, float t1, float t2) {
        if ((guardNinetyOne + guardOneQ2()) * guardNinetyOne % guardTwoQ != guardZeroQ) {
            guardNinetyOne = 10;
            guardZeroQ = 7;
        }
        return new float[]{
            t1 * v1[0] + t2 * v2[0],
            t1 * v1[1] + t2 * v2[1],
            t1 * v1[2] + t2 * v2[2],
        };
    }

    public static int guardZeroQ;
    public static int guardOneQ = 1;
    public static int guardTwoQ = 2;
    public static int guardEightyTwo() {
        return 82;
    }
    public static int guardOneQ2() {
        return 1;
    }
    public static int guardTwoQ2() {
        return 2;
    }
    public static int guardNinetyOne = 91;
}
