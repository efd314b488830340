package com.pelletec.animalsay.bean;

/**
 * One card of the pager: a display name, an image, a spoken-name clip and a sound clip.
 */
public class Animal {

    private String mName;
    private int mImage;
    private int mVoiceName;
    private int mVoiceSound;

    public Animal(String name, int image, int voiceName, int voiceSound) {
        this.mName = name;
        this.mImage = image;
        this.mVoiceName = voiceName;
        this.mVoiceSound = voiceSound;
    }

    public String getName() {
        return mName;
    }

    public int getImage() {
        return mImage;
    }

    public int getVoiceName() {
        return mVoiceName;
    }

    public int getVoiceSound() {
        return mVoiceSound;
    }
}
