/*
 * Bundles one key's three timing texts and its preset with the key index, and gives the bundle
 * value equality, so two instances with the same five fields stand in for each other in sets and
 * maps.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;
import java.util.Objects;

/**
 * The times of one key of a sensor (ADJ_TIM, ON_DLY, OFF_DLY) and its LIGHT_PRESET, with the key
 * position (keyNum).
 */
public class KeyTime implements Serializable {
    private static final long serialVersionUID = 1L;
    private int keyNum;
    private String adjTim;
    private String onDly;
    private String offDly;
    private String lightPreset;

    public KeyTime() {
    }

    public KeyTime(int keyNum, String adjTim, String onDly, String offDly, String lightPreset) {
        this.keyNum = keyNum;
        this.adjTim = adjTim;
        this.onDly = onDly;
        this.offDly = offDly;
        this.lightPreset = lightPreset;
    }

    public int getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    public String getAdjTim() {
        return adjTim;
    }

    public void setAdjTim(String adjTim) {
        this.adjTim = adjTim;
    }

    public String getOnDly() {
        return onDly;
    }

    public void setOnDly(String onDly) {
        this.onDly = onDly;
    }

    public String getOffDly() {
        return offDly;
    }

    public void setOffDly(String offDly) {
        this.offDly = offDly;
    }

    public String getLightPreset() {
        return lightPreset;
    }

    public void setLightPreset(String lightPreset) {
        this.lightPreset = lightPreset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // KeyTime, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        KeyTime keyTime = (KeyTime) o;
        // Objects.equals treats two nulls as equal, so new KeyTime(3, "10", null, null, "1")
        // equals another built from the same arguments.
        return keyNum == keyTime.keyNum && Objects.equals(adjTim, keyTime.adjTim)
                && Objects.equals(onDly, keyTime.onDly) && Objects.equals(offDly, keyTime.offDly)
                && Objects.equals(lightPreset, keyTime.lightPreset);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares. All of them are mutable, so changing
        // one after the object is put in a HashSet leaves the entry filed under its old hash.
        return Objects.hash(keyNum, adjTim, onDly, offDly, lightPreset);
    }
}
