/*
 * Carries a city number and an optional city name as one mutable value. The one-argument
 * constructor leaves city null until setCity is called, so code reading getCity must allow for
 * null.
 */
package com.melvario.mydog.diary.entity.event;

public class CityEvent {
    private String cityNum;
    private String city;

    public CityEvent(String cityNum) {
        this.cityNum = cityNum;
    }

    public CityEvent(String cityNum, String city) {
        this.cityNum = cityNum;
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getCityNum() {
        return cityNum;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public void setCityNum(String cityNum) {
        this.cityNum = cityNum;
    }
}
