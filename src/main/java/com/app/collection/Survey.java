/*
 * One survey question, holding its master ID and the question text.
 */
package com.app.collection;

public class Survey {
    public String SurveryQuestionMasterID ;
    public String Question ;
}
