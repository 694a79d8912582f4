/*
 * Base class for services: it injects EnumService and SequenceService and offers protected helpers
 * that read the logged-in user from the HTTP session, look up enum items and draw sequence values.
 * The enum and sequence helpers only forward to those two services; QuartzServiceImpl extends this
 * class.
 */
package com.brimeza.common.service;

import com.brimeza.system.model.SysEnumItem;
import com.brimeza.system.model.SysUser;
import com.brimeza.system.service.EnumService;
import com.brimeza.system.service.SequenceService;
import com.brimeza.util.StaticEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class BaseService {

    private static final Logger logger = LoggerFactory.getLogger(BaseService.class);

    @Autowired
    protected EnumService enumService;
    
    @Autowired
    protected SequenceService sequenceService;

    
    /**
     * Returns null when no request is bound to the current thread, as in a scheduler job: the null
     * from RequestContextHolder makes getRequest throw, and the exception is logged at info level
     * and swallowed. It also returns null when the session holds nothing under
     * StaticEnum.LOGIN_USER.
     */
    protected SysUser getLoginUser() {
		try {
			HttpServletRequest request = ((ServletRequestAttributes) (RequestContextHolder
					.getRequestAttributes())).getRequest();
			HttpSession session = request.getSession();
			if (null == session) {
				return null;
			}
			return (SysUser) session.getAttribute(StaticEnum.LOGIN_USER);
		} catch (Exception e) {
			logger.info("Get Login User In Service Failed", e);
		}
		return null;
	}
    
    
    protected List<SysEnumItem> getEnumItemsByTypeCode(String enumTypeCode) {
    	return enumService.qryEnumItemsByTypeCode(enumTypeCode);
    }
    

    /**
     * Packs both codes into a map keyed enumTypeCode and enumItemValue, because the lookup
     * receives them under those key names.
     */
    protected SysEnumItem getEnumItemByTypeCodeAndValue(String enumTypeCode,String enumItemValue) {
    	Map<String,String> params = new HashMap<String,String>();
    	params.put("enumTypeCode", enumTypeCode);
    	params.put("enumItemValue", enumItemValue);
    	return enumService.qryEnumItemsByTypeCodeAndValue(params);
    }
    
    
    protected String nextVal(String seqCode) {
    	return sequenceService.nextVal(seqCode);
    }
    
    /**
     * Asks for seqLen values of one sequence in a single call.
     */
    protected String[] nextVals(String seqCode, Integer seqLen) {
    	return sequenceService.nextVals(seqCode, seqLen);
    }
    

	public EnumService getEnumService() {
		return enumService;
	}

	public void setEnumService(EnumService enumService) {
		this.enumService = enumService;
	}


	public SequenceService getSequenceService() {
		return sequenceService;
	}


	public void setSequenceService(SequenceService sequenceService) {
		this.sequenceService = sequenceService;
	}
    
    
}
