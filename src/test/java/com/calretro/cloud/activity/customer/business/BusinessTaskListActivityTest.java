/*
 * Opens the task screen for the business's current stage, ticks one task, saves, and then opens
 * the screen again to check that the tick comes back. Tick state is checked both in the stored
 * steps[0].taskList and on the reopened rows, so persistence goes through the server.
 */
package com.calretro.cloud.activity.customer.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;
import com.calretro.cloud.server.Json;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The current stage's tasks ticked, stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTaskListActivityTest extends BusinessTest {

    /** The screen as the details start it: the current stage's tasks, the business and its stage. */
    private BusinessTaskListActivity open(String id) throws Exception {
        // The detail reply is parsed with Gson into the same bean the app uses. Its step id and
        // the current step's task list become the extras, with the list copied into an ArrayList.
        ResultBusinessDetailsBean.ContentDTO d = new Gson().fromJson(api(BIZ + "detail", "{\"businessId\":\"" + id + "\"}"),
                ResultBusinessDetailsBean.ContentDTO.class);
        return start(BusinessTaskListActivity.class, new Intent(app, BusinessTaskListActivity.class).putExtra("businessId", id)
                .putExtra("stepId", d.getStepId()).putExtra("stageBean", new ArrayList<>(d.getCurrentStep().getTaskList())));
    }

    @Test
    public void ticksTasksOfTheStage() throws Exception {
        String id = business(customer("杭州市中医院", 4), "呼吸机采购", "9101", "90000", "2027-05", 10, "");
        BusinessTaskListActivity a = open(id);
        RecyclerView tasks = a.findViewById(R.id.rv_task);
        // The first stage of config 9101 holds two tasks.
        assertEquals(2, count(tasks));
        assertEquals("拜访设备科", text(row(tasks, 0), R.id.tv_task_name));
        ((CheckBox) row(tasks, 1).findViewById(R.id.cb_task)).setChecked(true);
        click(a, R.id.tv_task_commit);
        // A successful save closes the screen and shows a toast.
        waitFor(a::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject step = stored(id).getAsJsonArray("steps").get(0).getAsJsonObject();
        // finished is read with a default of 0, so a task with no flag counts as unticked. Only
        // the ticked task at index 1 reads 1.
        assertEquals(1, Json.integer(step.getAsJsonArray("taskList").get(1).getAsJsonObject(), "finished", 0));

        // Reopening fetches the details again, so the checkbox state comes from the saved record
        // and not from the earlier screen.
        RecyclerView again = open(id).findViewById(R.id.rv_task);
        assertFalse(((CheckBox) row(again, 0).findViewById(R.id.cb_task)).isChecked());
        assertTrue(((CheckBox) row(again, 1).findViewById(R.id.cb_task)).isChecked());
    }
}
