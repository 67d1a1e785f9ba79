/*
 * Voice entry whose id, category, name, description and icon are fixed at construction, while its
 * speed and pitch levels stay editable.
 */
package com.taldano.speech.bean;

/**
 * 阿里 TTS 发音人
 */
public class VoiceBean {

    /** 发音人 font_name */
    private final String id;
    /** 所属分类，见 VoiceTypeBean */
    private final int typeId;
    private final String name;
    /** 声音描述，如“温柔女声” */
    private final String type;
    private final int icon;
    /**
     * Both levels are kept as text and start at "0" until a setter changes them.
     */
    private String speed_level = "0";
    private String pitch_level = "0";

    public VoiceBean(String id, int typeId, String name, String type, int icon) {
        this.id = id;
        this.typeId = typeId;
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getSpeed_level() {
        return speed_level;
    }

    /**
     * Any string is accepted; no range check is made here.
     */
    public void setSpeed_level(String speed_level) {
        this.speed_level = speed_level;
    }

    public String getPitch_level() {
        return pitch_level;
    }

    public void setPitch_level(String pitch_level) {
        this.pitch_level = pitch_level;
    }
}
