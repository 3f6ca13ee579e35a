/*
 * Carries a shared base response whose Data field holds a list of category models.
 */
package com.veltalio.model;

import java.util.ArrayList;

public class CategoriesResponse extends BaseResponse {
    private ArrayList<CategoryModel> Data;

    public ArrayList<CategoryModel> getData() {
        return Data;
    }

    public void setData(ArrayList<CategoryModel> data) {
        Data = data;
    }
}
