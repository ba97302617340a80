/*
 * Turns a category list reply into CategoryModel objects for one connection and stream type. The
 * reply may be an InputStream, read as UTF-8, or a String. Its JSON is either an object whose
 * "content" field holds the array or a bare array, and both shapes go through the same per-item
 * mapping. Each item gets its position as its index, country fields looked up from the country
 * list kept in PSPrefs, and hidden and parental-control flags set by exact name match against the
 * two given lists. Any failure yields null rather than a partial list.
 */
package app.epg;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.endpoints.JsonUtils;
import app.api.endpoints.ModelMapper;
import kotlin.jvm.internal.Intrinsics;

public abstract class CategoryParser {
    /**
     * Returns null for a source that is neither a String nor an InputStream, for a stream that
     * cannot be read, for JSON of another shape and for any exception while mapping; an empty
     * array gives an empty list.
     */
    public static final ArrayList<CategoryModel> parseCategories(Object source, PSStreamType streamType, long connectionId, List lockCategory, List hiddenCategory) {
        // Null lists make these checks throw at once instead of returning null.
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(lockCategory, "lockCategory");
        Intrinsics.checkNotNullParameter(hiddenCategory, "hiddenCategory");
        // A reply handed on as a stream over its cached file is read as text first.
        if (source instanceof java.io.InputStream) {
            // Try-with-resources closes the reader, and with it the caller's stream, whether or
            // not reading succeeds.
            try (java.io.Reader reader = new java.io.InputStreamReader((java.io.InputStream) source, java.nio.charset.StandardCharsets.UTF_8)) {
                source = kotlin.io.TextStreamsKt.readText(reader);
            } catch (java.io.IOException e) {
                // A read error returns null directly without reaching the catch below, so no stack
                // trace is printed.
                return null;
            }
        }
        String json = source instanceof String ? (String) source : null;
        if (json != null) {
            ArrayList list = new ArrayList();
            try{
                // The country list is read once per call and shared by every item's lookups.
                List<PSCountryModel> countryList = PSPrefs.INSTANCE.getCountries();
                JsonParser parser2 = new JsonParser();
                // Gson is used only to tell an object from an array; malformed text throws here
                // and is caught below, giving null. The text is then parsed again with org.json
                // for the actual reading.
                JsonElement element = parser2.parse(json);

                if (element.isJsonObject()) {
                    // optJSONArray yields null when "content" is missing or is not an array, which
                    // makes the whole result null.
                    JSONArray array = new JSONObject(json).optJSONArray("content");

                    if (array != null) {
                        int length = array.length();

                        for (int i = 0; i < length; ++i) {
                            // getJSONObject throws for any item that is not an object, so one bad
                            // item discards every item already mapped.
                            JSONObject optJson =array.getJSONObject(i);
                            CategoryModel categoryModel = new CategoryModel();
                            categoryModel.setConnectionId(connectionId);
                            // The index is the item's position in the reply, so the first item
                            // gets 0.
                            categoryModel.setCategoryIndex(i);
                            categoryModel.setCategoryId(JsonUtils.getStringOrEmpty(optJson, "category_id"));
                            categoryModel.setCategoryName(JsonUtils.getStringOrEmpty(optJson, "category_name"));
                            categoryModel.setStreamType(streamType);
                            // The alias match on the name fills name, code, image and country
                            // index. The match by category id below writes its own name and code
                            // to separate fields but overwrites image and index, so the id match
                            // wins for those two.
                            PSCountryModel countryModelByName = ModelMapper.matchCountryByAlias(countryList, categoryModel.getCategoryName());
                            categoryModel.setCountryName(countryModelByName.getCountry_name());
                            categoryModel.setCountryCode(countryModelByName.getCountry_code());
                            categoryModel.setCategoryImage(countryModelByName.getCategory_image());
                            categoryModel.setCountryIndex(countryModelByName.getCountry_index());
                            PSCountryModel countryModelById = ModelMapper.matchCountryByCategoryId(countryList, categoryModel.getCategoryId());
                            categoryModel.setCountryNameByCatId(countryModelById.getCountry_name());
                            categoryModel.setCountryCodeByCatId(countryModelById.getCountry_code());
                            categoryModel.setCategoryImage(countryModelById.getCategory_image());
                            categoryModel.setCountryIndex(countryModelById.getCountry_index());
                            // Hidden is true when any entry equals the category name exactly, case
                            // included: with hiddenCategory ["Sports"], an item named "Sports" is
                            // hidden and one named "sports" is not. Each entry is cast to String,
                            // so a non-String entry throws and the result becomes null.
                            List names = hiddenCategory;
                            Iterator hiddenIterator = names.iterator();

                            Object hiddenMatch;
                            while (true) {
                                if (hiddenIterator.hasNext()) {
                                    Object candidate = hiddenIterator.next();
                                    String it = (String) candidate;
                                    if (!Intrinsics.areEqual(it, categoryModel.getCategoryName())) {
                                        continue;
                                    }

                                    hiddenMatch = candidate;
                                    break;
                                }

                                hiddenMatch = null;
                                break;
                            }

                            categoryModel.setHidden(hiddenMatch != null);
                            // The same search against lockCategory sets parental control; a name
                            // listed twice changes nothing, since the first match ends the loop.
                            names = lockCategory;
                            Iterator lockIterator = names.iterator();

                            Object lockedMatch;
                            while (true) {
                                if (lockIterator.hasNext()) {
                                    Object candidate = lockIterator.next();
                                    String it = (String) candidate;
                                    if (!Intrinsics.areEqual(it, categoryModel.getCategoryName())) {
                                        continue;
                                    }

                                    lockedMatch = candidate;
                                    break;
                                }

                                lockedMatch = null;
                                break;
                            }

                            categoryModel.setParentalControl(lockedMatch != null);
                            list.add(categoryModel);

                        }
                    } else {
                        list = null;
                    }
                }else{
                    // A bare top-level array is mapped item by item exactly like the "content"
                    // array above.
                    if(element.isJsonArray()) {
                        JSONArray array = new JSONArray(json);
                        int length = array.length();

                        for (int i = 0; i < length; ++i) {
                            JSONObject optJson =array.getJSONObject(i);
                            CategoryModel categoryModel = new CategoryModel();
                            categoryModel.setConnectionId(connectionId);
                            categoryModel.setCategoryIndex(i);
                            categoryModel.setCategoryId(JsonUtils.getStringOrEmpty(optJson, "category_id"));
                            categoryModel.setCategoryName(JsonUtils.getStringOrEmpty(optJson, "category_name"));
                            categoryModel.setStreamType(streamType);
                            PSCountryModel countryModelByName = ModelMapper.matchCountryByAlias(countryList, categoryModel.getCategoryName());
                            categoryModel.setCountryName(countryModelByName.getCountry_name());
                            categoryModel.setCountryCode(countryModelByName.getCountry_code());
                            categoryModel.setCategoryImage(countryModelByName.getCategory_image());
                            categoryModel.setCountryIndex(countryModelByName.getCountry_index());
                            PSCountryModel countryModelById = ModelMapper.matchCountryByCategoryId(countryList, categoryModel.getCategoryId());
                            categoryModel.setCountryNameByCatId(countryModelById.getCountry_name());
                            categoryModel.setCountryCodeByCatId(countryModelById.getCountry_code());
                            categoryModel.setCategoryImage(countryModelById.getCategory_image());
                            categoryModel.setCountryIndex(countryModelById.getCountry_index());
                            List names = hiddenCategory;
                            Iterator hiddenIterator = names.iterator();

                            Object hiddenMatch;
                            while (true) {
                                if (hiddenIterator.hasNext()) {
                                    Object candidate = hiddenIterator.next();
                                    String it = (String) candidate;
                                    if (!Intrinsics.areEqual(it, categoryModel.getCategoryName())) {
                                        continue;
                                    }

                                    hiddenMatch = candidate;
                                    break;
                                }

                                hiddenMatch = null;
                                break;
                            }

                            categoryModel.setHidden(hiddenMatch != null);
                            names = lockCategory;
                            Iterator lockIterator = names.iterator();

                            Object lockedMatch;
                            while (true) {
                                if (lockIterator.hasNext()) {
                                    Object candidate = lockIterator.next();
                                    String it = (String) candidate;
                                    if (!Intrinsics.areEqual(it, categoryModel.getCategoryName())) {
                                        continue;
                                    }

                                    lockedMatch = candidate;
                                    break;
                                }

                                lockedMatch = null;
                                break;
                            }

                            categoryModel.setParentalControl(lockedMatch != null);
                            list.add(categoryModel);

                        }

                    }else{
                        // A top-level number, string or JSON null is neither shape and gives null.
                        list = null;
                    }
                }

            }catch (Exception exception){
                // Any exception prints its stack trace and returns null, dropping the items
                // already added.
                Exception e = exception;
                e.printStackTrace();
                list = null;
                return list;
            }
            // list is null here only when the JSON had the wrong shape.
            if (list != null) {
                return list;
            }
        }

        return null;
    }

}
