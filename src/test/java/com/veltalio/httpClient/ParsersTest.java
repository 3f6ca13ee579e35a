/*
 * Checks that FacebookProfileParser refuses a reply that has a first name but no id: parseResponse
 * returns false and getFacebookProfile stays null.
 */
package com.veltalio.httpClient;

import com.veltalio.facebook.FacebookProfileParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * A Facebook profile reply without an id is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    @Test
    public void facebookProfileNeedsAnId() {
        FacebookProfileParser parser = new FacebookProfileParser();
        assertFalse(parser.parseResponse("{\"first_name\":\"Ana\"}"));
        assertNull(parser.getFacebookProfile());
    }
}
