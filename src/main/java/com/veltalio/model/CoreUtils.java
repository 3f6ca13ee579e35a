/*
 * Moves categories between the app model and the local Realm database. saveCategoriesToBD replaces
 * the stored set with a list of CategoryModel objects, converting each through
 * convertCategoryToBD. getCategories reads the rows back sorted on the order field and converts
 * each through convertCategoryToFeed. Each public method opens the default Realm and closes it
 * before returning. getCategoryOrderByName maps a localized category name to a rank.
 */
package com.veltalio.model;

import android.content.Context;

import com.veltalio.postaplan.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class CoreUtils {

    //Convert object Category from Object Feed to object Category Object Table from Data Base
    private static Category convertCategoryToBD(CategoryModel categoryModelFeed){

        // CategoryName, positionSelected and iconResource have no counterpart in Category and are
        // not copied. order is not set here, so the new row keeps false.
        Category categoryBD = new Category();
        categoryBD.setCategoryID(categoryModelFeed.getCategoryID());
        categoryBD.setName(categoryModelFeed.getName());
        categoryBD.setIcon(categoryModelFeed.getIcon());
        categoryBD.setBorderedIconUrl(categoryModelFeed.getBorderedIconUrl());
        categoryBD.setModuleID(categoryModelFeed.getModuleID());
        categoryBD.setParentID(categoryModelFeed.getParentID());
        categoryBD.setStatusID(categoryModelFeed.getStatusID());
        categoryBD.setHasEventsToday(categoryModelFeed.getHasEventsToday());
        categoryBD.setHasEventsTomorrow(categoryModelFeed.getHasEventsTomorrow());
        categoryBD.setHasEventsWeekend(categoryModelFeed.getHasEventsWeekend());
        categoryBD.setHasEventsLater(categoryModelFeed.getHasEventsLater());

        return categoryBD;
    }


    //Convert object Category from Object Table from Data Base to object Category Object Feed
    private static CategoryModel convertCategoryToFeed(Category categoryBD){

        // No iconResource is set, so the result keeps the unknown-category drawable, and
        // CategoryName and positionSelected stay unset.
        CategoryModel categoryModelFeed = new CategoryModel();
        categoryModelFeed.setCategoryID(categoryBD.getCategoryID());
        categoryModelFeed.setName(categoryBD.getName());
        categoryModelFeed.setIcon(categoryBD.getIcon());
        categoryModelFeed.setModuleID(categoryBD.getModuleID());
        categoryModelFeed.setParentID(categoryBD.getParentID());
        categoryModelFeed.setStatusID(categoryBD.getStatusID());
        categoryModelFeed.setHasEventsToday(categoryBD.isHasEventsToday());
        categoryModelFeed.setHasEventsTomorrow(categoryBD.isHasEventsTomorrow());
        categoryModelFeed.setHasEventsWeekend(categoryBD.isHasEventsWeekend());
        categoryModelFeed.setHasEventsLater(categoryBD.isHasEventsLater());
        categoryModelFeed.setBorderedIconUrl(categoryBD.getBorderedIconUrl());

        return categoryModelFeed;
    }

    public static List<CategoryModel> getCategories(){
        List<CategoryModel> data = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();

        // Each row is copied into a plain CategoryModel before the Realm is closed, because the
        // rows returned by the query cannot be read once their Realm is closed.
        RealmResults<Category> categories = realm.where(Category.class).findAllSorted("order", Sort.ASCENDING);

        if (categories.size() > 0) {
            for (Category cat : categories) {
                CategoryModel categoryModelFeed = convertCategoryToFeed(cat);
                data.add(categoryModelFeed);
            }
        }

        realm.close();

        return data;
    }


    private static int getCategoryOrderByName(Context mContext, String name){
        // Null or empty names get 9. Any other name is compared against localized strings from
        // mContext: each listed category gets a fixed rank from 0 to 9, and an unlisted name gets
        // 1. For example, the ALL string gives 0, the sport string gives 9, and an unlisted name
        // gives 1.
        int res = 9;

        if (name != null && !name.isEmpty()) {
            if (name.contentEquals(mContext.getString(R.string.ALL)))
                res = 0;
            else if (name.contentEquals(mContext.getString(R.string.food_drink)))
                res = 2;
            else if (name.contentEquals(mContext.getString(R.string.music)))
                res = 3;
            else if (name.contentEquals(mContext.getString(R.string.art_culture)))
                res = 4;
            else if (name.contentEquals(mContext.getString(R.string.party)))
                res = 5;
            else if (name.contentEquals(mContext.getString(R.string.performance)))
                res = 6;
            else if (name.contentEquals(mContext.getString(R.string.date)))
                res = 7;
            else if (name.contentEquals(mContext.getString(R.string.different)))
                res = 8;
            else if (name.contentEquals(mContext.getString(R.string.sport)))
                res = 9;
            else
                res = 1;
        }

        return res;
    }

    public static List<Category> saveCategoriesToBD(Context mContext, ArrayList<CategoryModel> categories){
        Realm realm = Realm.getDefaultInstance();
        List<Category> listToSave = new ArrayList<>();

        // Existing rows are deleted only when the new list has entries, so an empty or null list
        // keeps whatever was already stored.
        if (categories != null && !categories.isEmpty()){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(Category.class);
                }
            });
        }
        try {

            realm.beginTransaction();

            // A null list throws here, and the catch cancels the transaction and returns an empty
            // list. After any failure in this loop, the writes made inside this transaction are
            // undone. The delete above was committed in its own transaction and is not undone.
            for (CategoryModel cat : categories) {
                Category catBd = convertCategoryToBD(cat);
                // Upserts by categoryID, so duplicate ids in the input end up as a single row. The
                // object returned by Realm is the one added to the result list.
                Category category = realm.copyToRealmOrUpdate(catBd);
                listToSave.add(category);
            }

            realm.commitTransaction();
        } catch (Exception e){
            e.printStackTrace();
            realm.cancelTransaction();
        }
        realm.close();

        return listToSave;
    }
}
