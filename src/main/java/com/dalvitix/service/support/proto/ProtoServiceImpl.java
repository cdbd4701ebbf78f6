/*
 * Abstract base that implements every ProtoService operation by passing its arguments and results
 * unchanged through the mapper from getMapper, adding no logic of its own.
 */
package com.dalvitix.service.support.proto;

import java.util.List;
import java.util.Map;

public abstract class ProtoServiceImpl<T extends ProtoBean> implements ProtoService<T> {
	
	/**
	 * Called afresh in each operation, so subclasses supply the mapper; a null return makes every
	 * operation throw NullPointerException.
	 */
	protected abstract ProtoMapper<T> getMapper();
	
	@Override
	public void insert(T obj) throws Exception {
		getMapper().insert(obj);
	}

	@Override
	public void delete(Integer id) throws Exception {
		getMapper().delete(id);
	}
	
	@Override
	public void deleteList(Map<String, Object> map) throws Exception {
		getMapper().deleteList(map);
	};

	@Override
	public void update(T obj) throws Exception {
		getMapper().update(obj);
	}
	
	@Override
	public T selectById(Object id) throws Exception {
		return getMapper().selectById(id);
	}
	
	@Override
	public Integer selectCount(Map<String, Object> map) throws Exception {
		return getMapper().selectCount(map);
	}

	@Override
	public List<T> selectList(Map<String, Object> map) throws Exception {
		return getMapper().selectList(map);
	}
	
}
