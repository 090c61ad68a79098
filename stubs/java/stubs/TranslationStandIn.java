// Stands for the lyrics translation services: an OpenAI-style chat completion (api.openai.com /v1/chat/completions, Bearer key, a known
// model) and DeepL's translate call (api.deepl.com and api-free.deepl.com /v2/translate, DeepL-Auth-Key); both translate word by word
// from the word table in stubs/data/translation.json (words it lacks stay as they are), and answer a wrong key as the services do.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

final class TranslationStandIn implements StandIns.StandIn {
    private static final Pattern ASK = Pattern.compile("Translate from (\\S+) to (\\S+), one line for each line:\\n(.*)", Pattern.DOTALL);
    private final JSONObject data;

    TranslationStandIn(JSONObject data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/v2/translate")) {
            if (!auth.equals("DeepL-Auth-Key " + data.getString("deepLKey"))) {
                StandIns.send(exchange, 403, new JSONObject().put("message", "Authorization failure, check auth_key").toString());
                return;
            }
            JSONArray translations = new JSONArray();
            JSONArray texts = body.getJSONArray("text");
            for (int i = 0; i < texts.length(); i++) {
                translations.put(new JSONObject().put("detected_source_language", body.getString("source_lang"))
                        .put("text", translate(texts.getString(i), body.getString("source_lang"), body.getString("target_lang"))));
            }
            StandIns.send(exchange, 200, new JSONObject().put("translations", translations).toString());
        } else if (path.equals("/v1/chat/completions")) {
            if (!auth.equals("Bearer " + data.getString("apiKey"))) {
                StandIns.send(exchange, 401, error("Incorrect API key provided.", "invalid_api_key"));
                return;
            }
            if (!data.getJSONObject("models").has(body.getString("model"))) {
                StandIns.send(exchange, 404, error("The model `" + body.getString("model") + "` does not exist.", "model_not_found"));
                return;
            }
            JSONArray messages = body.getJSONArray("messages");
            Matcher ask = ASK.matcher(messages.getJSONObject(messages.length() - 1).getString("content"));
            if (!ask.matches()) {
                StandIns.send(exchange, 200, answer(body, "I can only translate lines."));
                return;
            }
            List<String> lines = new ArrayList<>();
            for (String line : ask.group(3).split("\n", -1)) lines.add(translate(line, ask.group(1), ask.group(2)));
            StandIns.send(exchange, 200, answer(body, String.join("\n", lines)));
        } else {
            StandIns.send(exchange, 404, "{}");
        }
    }

    /** The line with each word looked up in the table from source to target; the first letter keeps its case. */
    private String translate(String line, String source, String target) throws Exception {
        JSONObject words = data.getJSONObject("words").getJSONObject(source.toLowerCase()).getJSONObject(target.toLowerCase());
        StringBuilder out = new StringBuilder();
        for (String word : line.split(" ", -1)) {
            String found = words.optString(word.toLowerCase(), word);
            if (!word.isEmpty() && Character.isUpperCase(word.charAt(0))) found = Character.toUpperCase(found.charAt(0)) + found.substring(1);
            out.append(out.length() > 0 ? " " : "").append(found);
        }
        return out.toString();
    }

    private static String answer(JSONObject body, String content) throws Exception {
        JSONObject message = new JSONObject().put("role", "assistant").put("content", content);
        return new JSONObject().put("object", "chat.completion").put("model", body.getString("model"))
                .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message", message).put("finish_reason", "stop"))).toString();
    }

    private static String error(String message, String code) throws Exception {
        return new JSONObject().put("error", new JSONObject().put("message", message).put("type", "invalid_request_error").put("code", code)).toString();
    }
}
