/*
 * Plain data holder whose public String fields each hold one value of a record, including amounts
 * and dates kept as text; RegisterManagers receives a list of these from its XML parser and passes
 * it to the listener.
 */
package com.qualelia;

import com.google.gson.annotations.SerializedName;

public class WinnerRespListener {


    /**
     * Each SerializedName gives the JSON key that Gson maps to the field; every key here equals
     * its field name, so a renamed field keeps its key only through the annotation.
     */
    @SerializedName("gameImage")
    public String gameImage;

    @SerializedName("platform")
    public String platform;

    @SerializedName("playerID")
    public String playerID;

    @SerializedName("playerName")
    public String playerName;

    @SerializedName("city")
    public String city;

    @SerializedName("amount")
    public String amount;

    @SerializedName("currency")
    public String currency;

    @SerializedName("amountInCurrency")
    public String amountInCurrency;

    @SerializedName("country")
    public String country;

    @SerializedName("actionDate")
    public String actionDate;

    @SerializedName("sideGameName")
    public String sideGameName;

    @SerializedName("sideGameType")
    public String sideGameType;

    @SerializedName("serverGameID")
    public String serverGameID;

    @SerializedName("transactionId")
    public String transactionId;




    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("whiteLabelID")
    public String whiteLabelID;








}
