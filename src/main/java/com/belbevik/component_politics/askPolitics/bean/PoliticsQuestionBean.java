package com.belbevik.component_politics.askPolitics.bean;

/**
 * A question in a politics tab: its title, and what a tap opens.
 */
public class PoliticsQuestionBean {

    private String title;
    /**
     * Handed to AtyIntent.to together with param when the question is tapped.
     */
    private String opentype;
    private String param;

    public String getTitle() {
        return title;
    }

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }
}
