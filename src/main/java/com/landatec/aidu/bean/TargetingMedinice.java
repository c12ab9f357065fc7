/*
 * Describes one medicine entry as seven String fields: an id, a name, a dosage with its unit, a
 * period with its unit, and a take time. The only constructor sets all seven at once, and the
 * setters can change any of them later. No value is parsed or checked, so empty or non-numeric
 * text is kept as given.
 */
package com.landatec.aidu.bean;

public class TargetingMedinice {
    private String medicine_id;
    private String medicine;
    private String dosage;
    /**
     * Each amount is paired with its own unit string, dosage with unit and period_time with
     * period_unit, and the class never combines or converts them.
     */
    private String unit;
    private String period_time;
    private String period_unit;
    private String take_time;

    /**
     * Because there is no no-argument constructor, callers must pass all seven values in field
     * order; since every parameter is a String, the compiler cannot catch two arguments given in
     * swapped positions.
     */
    public TargetingMedinice( String medicine_id,String medicine, String dosage, String unit, String period_time, String period_unit, String take_time) {
        this.medicine_id = medicine_id;
        this.medicine = medicine;
        this.dosage = dosage;
        this.unit = unit;
        this.period_time = period_time;
        this.period_unit = period_unit;
        this.take_time = take_time;
    }

    public String getMedicine_id() {
        return medicine_id;
    }

    public void setMedicine_id(String medicine_id) {
        this.medicine_id = medicine_id;
    }

    public String getMedicine() {
        return medicine;
    }

    public void setMedicine(String medicine) {
        this.medicine = medicine;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPeriod_time() {
        return period_time;
    }

    public void setPeriod_time(String period_time) {
        this.period_time = period_time;
    }

    public String getPeriod_unit() {
        return period_unit;
    }

    public void setPeriod_unit(String period_unit) {
        this.period_unit = period_unit;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }
}
