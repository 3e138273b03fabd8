// Stand-in for the Minecraft 1.8 server (not the real one): reads the JSON chat text with Gson.
package net.minecraft.server.v1_8_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ChatSerializer {
    public static IChatBaseComponent a(String json) {
        String text = text(JsonParser.parseString(json));
        return () -> text;
    }

    /** The text of a component: a string, an array of components, or an object's "text" and "extra". */
    private static String text(JsonElement element) {
        StringBuilder text = new StringBuilder();
        if (element.isJsonPrimitive()) {
            text.append(element.getAsString());
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(part -> text.append(text(part)));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("text")) {
                text.append(object.get("text").getAsString());
            }
            if (object.has("extra")) {
                text.append(text(object.get("extra")));
            }
        }
        return text.toString();
    }
}
