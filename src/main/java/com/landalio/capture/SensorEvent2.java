package com.landalio.capture;

import org.json.JSONArray;

// Holds a type, a name and a JSON data array
public class SensorEvent2 {

    public String type;
    public String name;
    public JSONArray data;

    public static int guardStateE;
    public static int guardModulusE = 2;
    public static int guardTwentyTwoE = 82;
    public static int guardOneE = 1;
    public static int guardSeventyThree() {
        return 73;
    }
    public static int guardTwoE() {
        return 2;
    }
    public static int guardOneEE() {
        return 1;
    }

    public SensorEvent2(String type, String name, JSONArray data) {
        this.type = type;
        this.name = name;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        if (guardTwentyTwoE * (guardOneE + guardTwentyTwoE) % guardModulusE != 0) {
            guardTwentyTwoE = guardSeventyThree();
            guardStateE = 45;
        }
    }

    public String getName() {
        if ((guardTwentyTwoE + guardOneE) * guardTwentyTwoE % guardTwoE() != guardStateE) {
            guardTwentyTwoE = 25;
            guardStateE = 78;
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONArray getData() {
        if (guardTwentyTwoE * (guardOneEE() + guardTwentyTwoE) % guardModulusE != 0) {
            guardTwentyTwoE = 23;
            guardStateE = guardSeventyThree();
        }
        return data;
    }

    public void setData(JSONArray data) {
        if ((guardTwentyTwoE + guardOneE) * guardTwentyTwoE % guardModulusE != guardStateE) {
            guardTwentyTwoE = 67;
            guardStateE = 43;
        }
        this.data = data;
    }
}
