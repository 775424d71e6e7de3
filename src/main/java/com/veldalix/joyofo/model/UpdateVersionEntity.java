/*
 * Models the result of an update check, with need_update and force_update as ints and an optional
 * nested record holding version strings, a package code, a zip name and path, and a description.
 * It carries no logic beyond accessors and is not Parcelable.
 */
package com.veldalix.joyofo.model;

public class UpdateVersionEntity extends NormalResult {

    private int need_update;
    /**
     * Separate from UpdateInfoDTO's own force_update. This class never copies one into the other,
     * so the two values can differ.
     */
    private int force_update;
    private UpdateInfoDTO update_info;

    public int getForce_update() {
        return force_update;
    }

    public int getNeed_update() {
        return need_update;
    }

    public UpdateInfoDTO getUpdate_info() {
        return update_info;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public void setNeed_update(int need_update) {
        this.need_update = need_update;
    }

    public void setUpdate_info(UpdateInfoDTO update_info) {
        this.update_info = update_info;
    }

    /**
     * Stays null until set, so getUpdate_info callers must allow for null. Its fields are plain
     * strings and one int, with no validation here.
     */
    public static class UpdateInfoDTO {

        private String version;
        private String package_code;
        private int force_update;
        private String zip_path;
        private String zip_name;
        private String description;

        public String getDescription() {
            return description;
        }

        public int getForce_update() {
            return force_update;
        }

        public String getPackage_code() {
            return package_code;
        }

        public String getVersion() {
            return version;
        }

        public String getZip_name() {
            return zip_name;
        }

        public String getZip_path() {
            return zip_path;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setForce_update(int force_update) {
            this.force_update = force_update;
        }

        public void setPackage_code(String package_code) {
            this.package_code = package_code;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setZip_name(String zip_name) {
            this.zip_name = zip_name;
        }

        public void setZip_path(String zip_path) {
            this.zip_path = zip_path;
        }
    }
}
