// Stand-in for the app's server: the TV and radio channel lists.
package com.belbevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

class TvEndpoints {

    /** GET /cq/v1/tv/channels?type=TV|RADIO: the channels of that type, in the data's order. */
    static void register(StandInServer server) {
        server.on("GET", "/cq/v1/tv/channels", r -> {
            String type = r.param("type");
            if (type == null || type.isEmpty()) return StandInServer.fail("缺少频道类型");
            JsonArray channels = new JsonArray();
            for (JsonElement channel : server.data().getAsJsonArray("tvChannels")) {
                if (type.equalsIgnoreCase(channel.getAsJsonObject().get("type").getAsString())) channels.add(channel);
            }
            return StandInServer.ok(channels);
        });
    }
}
