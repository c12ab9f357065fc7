/*
 * Holds one medicine line as four Strings, id, name, dosage and unit, each null until its setter
 * runs.
 */
package com.landatec.aidu.bean;

public class ChemoMediniceBean {

    /**
     * medicine_id is a String here but an int in ChemotherapyDetailBean.TreatmentBean, so copying
     * between them needs conversion.
     */
    private String medicine_id;
    private String medicine;
    private String dosage;
    private String unit;

    public void setMedicine_id(String medicine_id) {
        this.medicine_id = medicine_id;
    }

    public String getMedicine_id() {
        return medicine_id;
    }

    public void setMedicine(String medicine) {
        this.medicine = medicine;
    }

    public String getMedicine() {
        return medicine;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage() {
        return dosage;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

}
