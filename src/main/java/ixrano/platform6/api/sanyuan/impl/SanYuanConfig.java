/*
 * Registers a Spring bean named sysSanYanAPI, which exposes the package-private SanYuanAPImpl as
 * SanYuanAPI.
 */
package ixrano.platform6.api.sanyuan.impl;

import ixrano.platform6.api.sanyuan.SanYuanAPI;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SanYuanConfig
{
    @Bean
    public SanYuanAPI sysSanYanAPI(){
        return new SanYuanAPImpl();
    }

}
