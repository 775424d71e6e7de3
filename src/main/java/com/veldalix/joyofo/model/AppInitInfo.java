/*
 * Maps an app start-up response onto NormalResult: a nested resource object holding one protocol
 * URL string, a list of strings and an int audit flag, each exposed through plain getters and
 * setters.
 */
package com.veldalix.joyofo.model;

import java.util.List;

public class AppInitInfo extends NormalResult{

    /**
     * resource : {"teacher_set_protocal":"..."}
     * hidden_list : ["配置"]
     * is_audit_version : 1
     */

    private ResourceDTO resource;
    /**
     * The sample holds one string entry; the field stays null until a setter or a deserializer
     * fills it.
     */
    private List<String> hidden_list;
    /**
     * Kept as a plain int, sample value 1, not a boolean.
     */
    private int is_audit_version;

    public List<String> getHidden_list() {
        return hidden_list;
    }

    public int getIs_audit_version() {
        return is_audit_version;
    }

    public ResourceDTO getResource() {
        return resource;
    }

    public void setHidden_list(List<String> hidden_list) {
        this.hidden_list = hidden_list;
    }

    public void setIs_audit_version(int is_audit_version) {
        this.is_audit_version = is_audit_version;
    }

    public void setResource(ResourceDTO resource) {
        this.resource = resource;
    }

    public static class ResourceDTO {
        /**
         * teacher_set_protocal : URL of the protocol text file
         */

        private String teacher_set_protocal;

        public String getTeacher_set_protocal() {
            return teacher_set_protocal;
        }

        public void setTeacher_set_protocal(String teacher_set_protocal) {
            this.teacher_set_protocal = teacher_set_protocal;
        }
    }
}
