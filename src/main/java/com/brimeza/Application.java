/*
 * Starts the Spring Boot application: main passes its arguments to SpringApplication.run, which
 * builds and starts the context from this class's annotations.
 */
package com.brimeza;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 应用启动类：扫描com.brimeza，并把两个dao包下的接口注册为MyBatis mapper。
 */
@SpringBootApplication
@MapperScan({"com.brimeza.common.dao", "com.brimeza.system.dao"})
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
