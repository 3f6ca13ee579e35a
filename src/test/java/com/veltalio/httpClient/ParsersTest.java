package com.veltalio.httpClient;

import com.veltalio.facebook.FacebookProfile;
import com.veltalio.facebook.FacebookProfileParser;
import com.veltalio.httpClient.parser.BaseNewParser;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.httpClient.parser.NearPlacesParser;
import com.veltalio.httpClient.parser.SignInParser;
import com.veltalio.httpClient.parser.UserDaoParser;
import com.veltalio.model.GooglePlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * When a reply counts as success for the request classes and parsers, and what they take from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    private static BaseRequest request() {
        return new BaseRequest() {
            @Override
            public void setActivityStatus(boolean live) {
            }

            @Override
            protected boolean parse(String jsonStr) {
                return parse("test", jsonStr);
            }
        };
    }

    @Test
    public void baseRequestSucceedsOn200And500Only() {
        BaseRequest request = request();
        assertTrue(request.parse("{\"ResponseCode\":\"500\",\"Data\":[{}],\"TotalRecords\":4}"));
        assertTrue(request.isSuccess());
        assertEquals(4, request.getTotalRecord());
        assertEquals(1, request.getDataArray().length());

        request = request();
        assertTrue(request.parse("{\"ResponseCode\":401,\"Message\":\"Sesión inválida\"}"));
        assertFalse(request.isSuccess());
        assertEquals("Sesión inválida", request.getMessage());

        request = request();
        assertFalse(request.parse("Socket closed"));
        assertFalse(request.isSuccess());
        assertEquals("0", request.getResponseCode());
        assertFalse(request().parse("<html>"));
    }

    @Test
    public void v1ParsersAcceptAnyObjectButSignInNeeds200() {
        BaseParser parser = new BaseParser();
        assertTrue(parser.parse("{\"ResponseCode\":\"401\",\"Message\":\"No\",\"TotalRecords\":\"7\"}"));
        assertEquals("No", parser.getMessage());
        assertEquals(7, parser.getmTotalrecords());
        assertNull(parser.getDataArray());
        assertFalse(new BaseParser().parse("not json"));

        SignInParser signIn = new SignInParser();
        assertTrue(signIn.parse("{\"ResponseCode\":\"200\",\"Data\":{\"LoginSessionKey\":\"k-1\",\"FullName\":\"Ana+L%C3%B3pez\",\"UserGUID\":\"u-1\"}}"));
        assertEquals("k-1", signIn.getSignIn().getLoginSessionKey());
        assertEquals("Ana López", signIn.getSignIn().getFirstName());
        assertFalse(new SignInParser().parse("{\"ResponseCode\":\"500\",\"Message\":\"Contraseña incorrecta\",\"Data\":{}}"));

        assertTrue(new UserDaoParser().parse("{\"ResponseCode\":\"200\"}"));
        assertFalse(new UserDaoParser().parse("{\"ResponseCode\":\"500\"}"));
    }

    @Test
    public void v2ParserReadsLowercaseEnvelope() {
        BaseNewParser parser = new BaseNewParser();
        assertTrue(parser.parse("{\"status\":true,\"code\":201,\"messages\":\"ok\",\"data\":{\"Card\":{\"Id\":\"c-1\"}}}"));
        assertTrue(parser.getStaus());
        assertEquals("201", parser.getResponseCode());
        assertEquals("c-1", parser.getDataObject().optJSONObject("Card").optString("Id"));
        assertNull(parser.getDataArray());
    }

    @Test
    public void googlePlaceComesFromTheFirstResultOrTheDetail() {
        String place = "{\"place_id\":\"p-1\",\"formatted_address\":\"Av. Vallarta 1, Guadalajara\","
                + "\"geometry\":{\"location\":{\"lat\":20.67,\"lng\":-103.38}},\"address_components\":["
                + "{\"long_name\":\"Avenida Vallarta\",\"short_name\":\"Av. Vallarta\",\"types\":[\"route\"]},"
                + "{\"long_name\":\"Guadalajara\",\"short_name\":\"GDL\",\"types\":[\"locality\",\"political\"]},"
                + "{\"long_name\":\"Jalisco\",\"short_name\":\"Jal.\",\"types\":[\"administrative_area_level_1\"]},"
                + "{\"long_name\":\"México\",\"short_name\":\"MX\",\"types\":[\"country\"]},"
                + "{\"long_name\":\"44100\",\"short_name\":\"44100\",\"types\":[\"postal_code\"]}]}";
        NearPlacesParser parser = new NearPlacesParser();

        GooglePlace geocoded = parser.parseForGooglePlace("{\"status\":\"OK\",\"results\":[" + place + ",{}],\"result\":{}}");
        assertEquals("p-1", geocoded.place_id);
        assertEquals(20.67, geocoded.lat, 1e-9);
        assertEquals(-103.38, geocoded.lng, 1e-9);
        assertEquals("Av. Vallarta", geocoded.routesn);
        assertEquals("Guadalajara", geocoded.locality);
        assertEquals("Jal.", geocoded.administrative_area_level_1_sn);
        assertEquals("MX", geocoded.country_sn);
        assertEquals("44100", geocoded.postal_code);
        assertTrue(geocoded.hasAddress() && geocoded.hasCityStateCountry());

        GooglePlace detail = parser.parseForGooglePlace("{\"status\":\"OK\",\"result\":{\"formatted_address\":\"México\"}}");
        assertTrue(detail.hasAddress());
        assertFalse(detail.hasCityStateCountry());

        assertNull(parser.parseForGooglePlace("{\"status\":\"ZERO_RESULTS\",\"results\":[" + place + "]}"));
    }

    @Test
    public void facebookProfileNeedsAnIdAndReadsGraphShapes() {
        FacebookProfileParser parser = new FacebookProfileParser();
        assertFalse(parser.parseResponse("{\"first_name\":\"Ana\"}"));
        assertNull(parser.getFacebookProfile());

        assertTrue(parser.parseResponse("{\"id\":\"10\",\"first_name\":\"Ana\",\"last_name\":\"López\","
                + "\"email\":\"ana@x.mx\",\"gender\":\"female\",\"birthday\":\"05/04/1990\","
                + "\"location\":{\"id\":\"1\",\"name\":\"Guadalajara, Jalisco\"},"
                + "\"picture\":{\"data\":{\"url\":\"http://img/10.jpg\"}}}"));
        FacebookProfile profile = parser.getFacebookProfile();
        assertEquals("10", profile.id);
        assertEquals("Ana", profile.firstName);
        assertEquals("Ana López", profile.name);
        assertEquals("Guadalajara, Jalisco", profile.location);
        assertEquals("05/04/1990", profile.birthday);
        assertEquals("http://img/10.jpg", profile.getImage());
    }
}
