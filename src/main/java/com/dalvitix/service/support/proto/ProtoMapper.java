/*
 * Generic data-access contract for one ProtoBean subtype, where every operation may throw a
 * checked Exception.
 */
package com.dalvitix.service.support.proto;

import java.util.List;
import java.util.Map;

public interface ProtoMapper<T extends ProtoBean>{
	
	void insert(T obj) throws Exception;
	void delete(Integer id) throws Exception;
	void deleteList(Map<String, Object> map) throws Exception;
	void update(T obj) throws Exception;
	
	/**
	 * Takes an Object id, while delete takes an Integer, so lookup keys are not fixed to one type.
	 */
	T selectById(Object id) throws Exception;
	Integer selectCount(Map<String, Object> map) throws Exception;
	List<T> selectList(Map<String, Object> map) throws Exception;
	
	
}
