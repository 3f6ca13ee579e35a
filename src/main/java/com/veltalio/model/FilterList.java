package com.veltalio.model;

import com.veltalio.postaplan.PhotoAddImageFilterActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * A wrapper class used to seperate the name of a filter and the filter itself.
 * Also lets me create a LinkedList of Filters
 */
public class FilterList {

    public List<String> names = new LinkedList<String>();
    public List<PhotoAddImageFilterActivity.FilterType> filters = new LinkedList<PhotoAddImageFilterActivity.FilterType>();

    /**
     * names and filters are parallel lists, so entry i of one belongs with entry i of the other.
     * Adding through this method keeps them in step.
     */
    public void addFilter(String name, PhotoAddImageFilterActivity.FilterType filter) {
        names.add(name);
        filters.add(filter);
    }

}
