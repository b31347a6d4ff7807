// Stand-in for the StartApp ad network's targeting preferences: the setters only chain.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {

    /**
     * StartApp's enum also has MALE.
     */
    public enum Gender {
        FEMALE
    }

    public SDKAdPreferences setAge(int age) {
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }
}
