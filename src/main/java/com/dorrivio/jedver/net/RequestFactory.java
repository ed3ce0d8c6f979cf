/*
 * Caches one instance per class, keyed by fully qualified name and built through its no-arg
 * constructor; clean() empties the cache so the next getRequest builds fresh ones.
 */
package com.dorrivio.jedver.net;

import java.util.HashMap;

public class RequestFactory {
    private static HashMap<String,Object> requestCache = new HashMap<>();

    public static  void clean() {
        requestCache.clear();
    }

    public static <T> T getRequest(Class<T> serviceClass) {
        String name = serviceClass.getName();
        try {
            Object o = requestCache.get(name);
            if (o != null) {
                return (T) o;
            } else {
                // Any failure here, such as no accessible no-arg constructor, becomes a
                // RuntimeException naming the class.
                T service = serviceClass.newInstance();
                requestCache.put(name, service);
                return service;
            }
        } catch (Exception e) {
            throw new RuntimeException("类不能实例化:"+serviceClass);
        }
    }

}
