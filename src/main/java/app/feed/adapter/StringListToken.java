/*
 * Gson type token describing List<String>, for parsing JSON string arrays.
 */
package app.feed.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
        StringListToken() {
        }
    }
