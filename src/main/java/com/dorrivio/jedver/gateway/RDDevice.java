/*
 * Describes one device as an id, a status st and a map vs of control values. The no-arg
 * constructor keeps the defaults st = 0 and an empty HashMap. The three-argument constructor
 * replaces all three fields with whatever it is given, null included.
 */
package com.dorrivio.jedver.gateway;

import java.util.HashMap;
import java.util.Map;

public class RDDevice {
        /**
         * 设备id
         */
        private String id;

        /**
         * 设备状态
         */
        private Integer st = 0;

        /**
         * 设备的控制值
         */
        private Map<String, Object> vs = new HashMap<>();

        public String getId() {
            return id;
        }

        public Integer getSt() {
            return st;
        }

        /**
         * Returns the live map, not a copy, so a caller's changes alter this device's values and
         * its toString output.
         */
        public Map<String, Object> getVs() {
            return vs;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSt(Integer st) {
            this.st = st;
        }

        public void setVs(Map<String, Object> vs) {
            this.vs = vs;
        }

        @Override
        public String toString() {
            return "RDDevice{" +
                    "id='" + id + '\'' +
                    ", st=" + st +
                    ", vs=" + vs +
                    '}';
        }

        public RDDevice() {

        }

        public RDDevice(String id, Integer st, Map<String, Object> vs) {
            this.id = id;
            this.st = st;
            this.vs = vs;
        }

    }
