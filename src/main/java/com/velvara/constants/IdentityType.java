/*
 * Maps each identity constant to the text held in TYPE, for example TYPE_Ordinary to "Ordinary".
 * The text drops the TYPE_ prefix, so it differs from the constant name.
 */
package com.velvara.constants;

public enum IdentityType {

    TYPE_TheHostManagers("TheHostManagers"),
    TYPE_TheSpeake("TheSpeake"),
    TYPE_Managers("Managers"),
    TYPE_Ordinary("Ordinary"),
    TYPE_TheGuest("TheGuest"),
    TYPE_GuestManagers("GuestManagers"),
    TYPE_BBSTheSpeake("BBSTheSpeake");

    public String TYPE;

    IdentityType(String TYPE)
    {
        this.TYPE = TYPE;
    }
}
