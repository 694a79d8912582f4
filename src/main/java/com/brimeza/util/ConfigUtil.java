/*
 * Holds two Properties sets read from classpath resources, bound from Spring Boot configuration
 * keys under the prefix "properties". When the binder calls setConfigFile or setMessageFile, the
 * setter immediately loads that resource and replaces the matching Properties. getConfig and
 * getMessage then look up keys in those sets, returning null values when loading failed or never
 * happened.
 */
package com.brimeza.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

@Configuration
@ConfigurationProperties(prefix = "properties")
public class ConfigUtil {

    /**
     * Filled from messageFile; codes sit under "model.code" keys and texts under
     * "model.code.message".
     */
    private Properties messageProperties;
    private Properties configProperties;
    private String configFile;
    private String messageFile;

    public Properties getMessageProperties() {
        return messageProperties;
    }

    public void setMessageProperties(Properties messageProperties) {
        this.messageProperties = messageProperties;
    }

    public Properties getConfigProperties() {
        return configProperties;
    }

    public void setConfigProperties(Properties configProperties) {
        this.configProperties = configProperties;
    }

    public String getConfigFile() {
        return configFile;
    }

    public void setConfigFile(String configFile) {
        this.configFile = configFile;
        // Loading happens inside the setter, so each time the path is bound the properties are
        // reread and replaced.
        setConfigProperties(instanceProperties(configFile));
    }

    public String getMessageFile() {
        return messageFile;
    }

    public void setMessageFile(String messageFile) {
        this.messageFile = messageFile;
        setMessageProperties(instanceProperties(messageFile));
    }

    private static Properties instanceProperties(String resourcePath){
        try {
            // A null path falls back to /config/config.properties on the classpath.
            if(resourcePath == null)
                resourcePath = "/config/config.properties";
            Resource resource = new ClassPathResource(resourcePath);
            return PropertiesLoaderUtils.loadProperties(resource);
        } catch (IOException e) {
            // A missing or unreadable resource only prints the stack trace, so the setter stores
            // null and later lookups return null.
            e.printStackTrace();
        }
        return null;
    }

    public String getConfig(String configKey){
        return configProperties== null ? null: configProperties.getProperty(configKey);
    }

    public Map getMessage(String mesModel, String mesCode){
        Map<String, Object> result = new HashMap<>();
        // E.g. mesModel "user" and mesCode "login" read "user.login.message" for the text and
        // "user.login" for the code.
        result.put("message", messageProperties== null ? null:messageProperties.getProperty(mesModel + "." + mesCode + ".message"));
        result.put("code", messageProperties== null ? null:messageProperties.getProperty(mesModel + "." + mesCode));
        return result;
    }
}
