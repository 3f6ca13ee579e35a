/*
 * Saves one event and one user through the service's static save methods, clears its static
 * queues, then creates the service and checks that the queues hold the saved entries again.
 * Nulling EventQueue and UserBeanQueue between saving and creating is what gives the test meaning.
 * Without it, the asserted values could simply be the ones still held in memory.
 */
package com.veltalio.services;

import android.content.Context;

import com.veltalio.model.EventModel;
import com.veltalio.model.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Recent event and people searches outlive the process: what the search screens save is back in
 * the queues once the service is created again.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveEventSearchServiceTest {

    @Test
    public void savedQueuesAreLoadedWhenTheServiceIsCreated() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the GUID and title are asserted; the other constructor arguments just fill in the
        // model.
        EventModel event = new EventModel(7, "Jazz night", "jazz.jpg", "2030-05-01 20:00:00", "Guadalajara", "3");
        event.eventGuid = "event-7";
        List<EventModel> events = new ArrayList<>();
        events.add(event);
        UserBean user = new UserBean("12", "https://img.example/ana.jpg");
        user.UserGuid = "user-12";
        ArrayList<UserBean> users = new ArrayList<>();
        users.add(user);
        SaveEventSearchService.SaveArrayListToSD(context, events);
        SaveEventSearchService.SaveUserArrayListToSD(context, users);
        SaveEventSearchService.EventQueue = null;
        SaveEventSearchService.UserBeanQueue = null;

        // Only create() runs, with no start command, so the queues must be filled during onCreate.
        Robolectric.buildService(SaveEventSearchService.class).create();

        assertEquals("event-7", SaveEventSearchService.EventQueue.get(0).eventGuid);
        assertEquals("Jazz night", SaveEventSearchService.EventQueue.get(0).eventTitle);
        assertEquals("user-12", SaveEventSearchService.UserBeanQueue.get(0).UserGuid);
    }
}
