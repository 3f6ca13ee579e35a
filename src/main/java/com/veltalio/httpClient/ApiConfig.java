/*
 * Holds the two base URLs that request builders read through package-private getters; the
 * no-argument constructor fills in fixed defaults, and the other constructor takes both URLs from
 * the caller.
 */
package com.veltalio.httpClient;

public class ApiConfig {

    private String baseUrl;
    private String lambdaBaseUrl;

    public ApiConfig(String baseUrl, String lambdaBaseUrl) {
        this.baseUrl = baseUrl;
        this.lambdaBaseUrl = lambdaBaseUrl;
    }

    public ApiConfig() {
        this.baseUrl = "https://www.service.example/";
        this.lambdaBaseUrl = "https://API_GATEWAY_ID.execute-api.us-west-2.amazonaws.com/";
    }

    String getBaseUrl() {
        return baseUrl;
    }

    String getLambdaBaseUrl() {
        return lambdaBaseUrl;
    }

}
