package com.seltevel.tools.utils.DataStructures;

import org.json.JSONException;
import org.json.JSONObject;

/** An event for Unity: its name and data, sent as a JSON object. */
public class EventData
{
    private final String name;
    private final String data;

    public EventData(String name, String data)
    {
        this.name = name;
        this.data = data;
    }

    public String getJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("name", name);
            json.put("data", data == null ? JSONObject.NULL : data);
        }
        catch (JSONException e)
        {
            // put only throws for non-finite numbers
        }
        return json.toString();
    }
}
