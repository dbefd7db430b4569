package com.belbevo.domains;

import android.content.Context;

import java.util.ArrayList;

public class GridShowData {

    /**
     * Builds a new list of the same four entries on every call, always in this order.
     */
    public static ArrayList<GridData> getStudentGridArr(Context context) {
        ArrayList<GridData> resultArr = new ArrayList<>();
        resultArr.add(new GridData("Father", "father"));
        resultArr.add(new GridData("Mother", "mother"));
        resultArr.add(new GridData("Guardian", "guardian"));
        resultArr.add(new GridData("Other", "other"));
        return resultArr;

    }

}
