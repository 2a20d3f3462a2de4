/*
 * Immutable pair of an Action and the raw response string it produced, exposed through read-only
 * getters.
 */
package com.app.rest;

public class MResponse {

    private Action action;
    private String response;


    public MResponse(Action action, String response) {
        this.action = action;
        this.response = response;
    }

    public Action getAction() {
        return action;
    }
    public String getResponse() { return response; }

}
