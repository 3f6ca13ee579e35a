package com.veltalio.adapter;

/**
 * To return title of sections
 *
 */
public interface Sectionizer<T> {
	/**
	 * Returns the heading of the section the item belongs to.
	 */
	public String getSectionTitleForItem(T instance);
}
