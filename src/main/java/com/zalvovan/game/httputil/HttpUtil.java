/*
 * Builds JSON request bodies for OkHttp. ParamsBuilder collects key/value pairs in call order,
 * then build() writes them into a fastjson JSONObject and wraps the text as an application/json
 * RequestBody. getSearchParams does the same in one step for a query, optional filters and a
 * coordinate pair.
 */
package com.zalvovan.game.httputil;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtil {
    public static class ParamsBuilder {

        /**
         * Kept in call order. A repeated key is stored twice here, but build() puts both into one
         * JSONObject, so the last value wins.
         */
        public ArrayList<Params> params= new ArrayList<>();

        public ParamsBuilder() {
        }

        public ParamsBuilder append(String key, String value){
            params.add(new Params(key,value));
            return this;
        }
        public ParamsBuilder append(String key, double value){
            params.add(new Params(key,value));
            return this;
        }
        public ParamsBuilder append(String key, int value){
            params.add(new Params(key,value));
            return this;
        }
        public ParamsBuilder append(String key, boolean value){
            params.add(new Params(key,value));
            return this;
        }
        /**
         * Skips the pair when value is null or "", whereas append(String, String) adds it
         * regardless.
         */
        public ParamsBuilder appendWithNotEmpty(String key, String value){
            if(!TextUtils.isEmpty(value))
                params.add(new Params(key,value));
            return this;
        }

        /**
         * A null or empty list adds nothing, so the key is absent from the JSON rather than mapped
         * to []. Otherwise the strings are copied into a JSONArray, e.g. key "k" with ["a","b"]
         * becomes "k":["a","b"].
         */
        public ParamsBuilder append(String key, ArrayList<String> value){
            if(value == null || value.size() == 0)
                return this;
            JSONArray jsonArray = new JSONArray();

            for(String v:value) {
                jsonArray.add(v);
            }
            params.add(new Params(key,jsonArray));
            return this;

        }

        public RequestBody build(){
            JSONObject jsonObj = new JSONObject();

            // An exception while copying stops the loop, and the pairs put before it are still
            // sent.
            try{

                for(Params p:params) {
                    jsonObj.put(p.key, p.value);
                }
            }catch (Exception e){

            }
            String params = jsonObj.toString();
            // Replaces every \/ sequence in the serialized text with a plain /.
            params = params.replace("\\/","/");
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);

        }

    }

    public static class Params {
        public String key = "";
        public Object value ;

        public Params(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * When non-null, position must hold at least two values: index 0 becomes "lat" and index 1
     * becomes "lon", nested under "position". Empty or null strings leave their keys out, and
     * unlike build(), no \/ replacement is done here.
     */
    public static RequestBody getSearchParams(String query, String areaId, String industryId, double []position)
    {
        JSONObject jsonObj = new JSONObject();

        try{

            if(!TextUtils.isEmpty(query)){
                jsonObj.put("query",query);
            }
            if(!TextUtils.isEmpty(areaId)){
                jsonObj.put("areaId",areaId);
            }
            if(!TextUtils.isEmpty(industryId)){
                jsonObj.put("industryId",industryId);
            }
            if(position != null){
                JSONObject jsonPosition = new JSONObject();
                jsonPosition.put("lat",position[0]);
                jsonPosition.put("lon",position[1]);
                jsonObj.put("position",jsonPosition);
            }
        }catch (Exception e){

        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
    }
}
