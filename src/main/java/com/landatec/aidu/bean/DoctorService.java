/*
 * Groups three service states, free clinic, image inquiry and exclusive doctor. Each is a
 * ServiceBean with a remaining count and an open value, and each of the three can be set and
 * replaced.
 */
package com.landatec.aidu.bean;

public class DoctorService {

    private ServiceBean freeClinic;
    private ServiceBean imageInquiry;
    private ServiceBean exclusiveDoctor;

    public ServiceBean getFreeClinic() {
        return freeClinic;
    }

    public void setFreeClinic(ServiceBean freeClinic) {
        this.freeClinic = freeClinic;
    }

    public ServiceBean getImageInquiry() {
        return imageInquiry;
    }

    public void setImageInquiry(ServiceBean imageInquiry) {
        this.imageInquiry = imageInquiry;
    }

    public ServiceBean getExclusiveDoctor() {
        return exclusiveDoctor;
    }

    public void setExclusiveDoctor(ServiceBean exclusiveDoctor) {
        this.exclusiveDoctor = exclusiveDoctor;
    }

    public static class ServiceBean {

        private int remainder;
        private int open;

        public ServiceBean() {
        }

        public ServiceBean(int remainder, int open) {
            this.remainder = remainder;
            this.open = open;
        }

        /**
         * Despite the is-prefix, isOpen returns the stored int, not a boolean, so callers compare
         * it against their own values.
         */
        public int isOpen() {
            return open;
        }

        public int getRemainder() {
            return remainder;
        }
    }
}
