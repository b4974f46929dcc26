/*
 * Checks Gson mapping of API entities: TaskDetails fields from server keys, TaskTable task types
 * from their wire names, and the body written by UpdateProgress.
 */
package com.teltezo.claimit.framework.api.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltezo.claimit.framework.api.entity.request.ProgressModel;
import com.teltezo.claimit.framework.api.entity.request.UpdateProgress;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.junit.Test;

public class EntityJsonTest {

    private final Gson gson = new Gson();

    @Test
    public void taskDetailsReadTheServerKeys() {
        // The keys are the server's as written, such as doument_title for the document title and
        // subTaskID for the sub-task id.
        TaskDetails details = gson.fromJson("{\"doument_title\":\"Consent\",\"isEvening\":true,"
                + "\"isIdInDynamicTag\":true,\"subTaskID\":12,\"noFurtherEpisodeMessage\":\"Done\"}", TaskDetails.class);
        assertEquals("Consent", details.getDocumentTitle());
        assertTrue(details.isEvening());
        assertTrue(details.isIdInDynamicTag());
        assertEquals(12, details.getSubTaskID());
        assertEquals("Done", details.getNoFurtherEpisodeMessage());
    }

    @Test
    public void taskTypesUseTheirWireNames() {
        TaskTable task = gson.fromJson("{\"taskType\":\"Dashboard_message\"}", TaskTable.class);
        assertEquals(TaskTable.TaskType.Dashboard_message, task.getTaskType());
        // Each enum constant is read by its exact name on the wire.
        assertEquals(TaskTable.TaskType.schedule_phone_call,
                gson.fromJson("{\"taskType\":\"schedule_phone_call\"}", TaskTable.class).getTaskType());
        // the match is case-sensitive: an unknown spelling gives no type
        assertNull(gson.fromJson("{\"taskType\":\"dashboard_message\"}", TaskTable.class).getTaskType());
    }

    @Test
    public void updateProgressWritesAccessTokenAndProgress() {
        // The access token and the progress model go under access_token and progress.
        JsonObject body = gson.toJsonTree(new UpdateProgress("abc", new ProgressModel())).getAsJsonObject();
        assertEquals("abc", body.get("access_token").getAsString());
        assertTrue(body.has("progress"));
        // Gson leaves null fields out by default, so a null progress leaves access_token as the
        // only key.
        assertEquals(1, gson.toJsonTree(new UpdateProgress("abc", null)).getAsJsonObject().size());
    }
}
