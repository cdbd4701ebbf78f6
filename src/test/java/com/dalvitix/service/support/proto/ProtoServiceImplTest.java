/*
 * Checks that ProtoServiceImpl passes each call, with the same argument object, to the mapper from
 * getMapper and returns the mapper's answer unchanged. A dynamic proxy serves as the mapper; it
 * records the last method name and first argument and returns whatever answer the test set
 * beforehand.
 */
package com.dalvitix.service.support.proto;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * One test per job, over a mapper that records its call and answers what the test gave it.
 */
public class ProtoServiceImplTest {

	static class Bean extends ProtoBean {
	}

	private String called;
	private Object argument;
	private Object answer;
	private final Map<String, Object> map = Map.of("text", "milk");

	@SuppressWarnings("unchecked")
	private final ProtoMapper<Bean> mapper = (ProtoMapper<Bean>) Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class<?>[] { ProtoMapper.class }, (proxy, method, args) -> {
				called = method.getName();
				// Every mapper method called here takes one argument, so args[0] is its whole
				// input; void calls ignore the returned answer, which is still null in those
				// tests.
				argument = args[0];
				return answer;
			});

	private final ProtoService<Bean> service = new ProtoServiceImpl<Bean>() {
		@Override
		protected ProtoMapper<Bean> getMapper() {
			return mapper;
		}
	};

	private void assertCalled(String method, Object arg) {
		assertEquals(method, called);
		// assertSame requires the very object passed to the service, so copying or wrapping the
		// argument fails the test.
		assertSame(arg, argument);
	}

	@Test
	public void insertAddsRecord() throws Exception {
		Bean bean = new Bean();
		service.insert(bean);
		assertCalled("insert", bean);
	}

	@Test
	public void selectByIdFetchesByKey() throws Exception {
		answer = new Bean();
		assertSame(answer, service.selectById("key"));
		assertCalled("selectById", "key");
	}

	@Test
	public void selectListAndCountQueryByConditions() throws Exception {
		answer = List.of(new Bean());
		assertSame(answer, service.selectList(map));
		assertCalled("selectList", map);
		// Both calls share one answer field, so it is set to an Integer before selectCount.
		answer = 7;
		assertEquals(answer, service.selectCount(map));
		assertCalled("selectCount", map);
	}

	@Test
	public void updateChangesRecord() throws Exception {
		Bean bean = new Bean();
		service.update(bean);
		assertCalled("update", bean);
	}

	@Test
	public void deleteAndDeleteListRemoveByIdOrConditions() throws Exception {
		service.delete(5);
		assertCalled("delete", 5);
		service.deleteList(map);
		assertCalled("deleteList", map);
	}
}
