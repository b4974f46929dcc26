/*
 * Gson request body pairing an access token with a ProgressModel, sent under the keys access_token
 * and progress; both values are set only through the constructor.
 */
package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class UpdateProgress {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("progress")
    private ProgressModel progressModel;

    public UpdateProgress(String accessToken, ProgressModel progressModel) {
        this.accessToken = accessToken;
        this.progressModel = progressModel;
    }
}
