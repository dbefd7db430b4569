/*
 * Builds the fixed list of four grid entries, father, mother, guardian and other, in that order,
 * each pairing an AppUtil constant with a lowercase label.
 */
package com.belbevo.domains;

import android.content.Context;

import com.belbevo.utils.AppUtil;

import java.util.ArrayList;

public class GridShowData {

    public static ArrayList<GridData> getStudentGridArr(Context context) {
        ArrayList<GridData> resultArr = new ArrayList<>();
        resultArr.add(new GridData(AppUtil.FATHER, "father"));
        resultArr.add(new GridData(AppUtil.MOTHER, "mother"));
        resultArr.add(new GridData(AppUtil.GUARDIAN, "guardian"));
        resultArr.add(new GridData(AppUtil.OTHER, "other"));
        return resultArr;

    }

}
