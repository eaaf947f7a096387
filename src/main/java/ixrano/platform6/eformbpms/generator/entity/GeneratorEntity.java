/*
 * Groups generated method lists for four layers (controller, service, dao and mapper) and lets
 * several such groups be merged into one.
 */
package ixrano.platform6.eformbpms.generator.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeneratorEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<GenMethod> controller;

	private List<GenMethod> service;

	private List<GenMethod> dao;

	private List<GenMethod> mapper;

	public List<GenMethod> getController() {
		return controller;
	}

	public void setController(List<GenMethod> controller) {
		this.controller = controller;
	}

	public List<GenMethod> getService() {
		return service;
	}

	public void setService(List<GenMethod> service) {
		this.service = service;
	}

	public List<GenMethod> getDao() {
		return dao;
	}

	public void setDao(List<GenMethod> dao) {
		this.dao = dao;
	}

	public List<GenMethod> getMapper() {
		return mapper;
	}

	public void setMapper(List<GenMethod> mapper) {
		this.mapper = mapper;
	}

	/**
	 * Routes the list to a layer by exact, case-sensitive name. Any other type, such as Controller
	 * or null, is ignored without error.
	 */
	public void setMethods(String type, List<GenMethod> methods) {
		if ("controller".equals(type)) {
			controller = methods;
		} else if ("service".equals(type)) {
			service = methods;
		} else if ("dao".equals(type)) {
			dao = methods;
		} else if ("mapper".equals(type)) {
			mapper = methods;
		}
	}

	/**
	 * Creates any missing list first, then appends the argument's non-null lists in order. For
	 * example, merging B with controller [m2] into A with [m1] leaves A's controller as [m1, m2].
	 * A null argument throws NullPointerException.
	 */
	public void addEntity(GeneratorEntity genEntity) {
		if (null == controller) {
			controller = new ArrayList<>();
		}
		if (null == dao) {
			dao = new ArrayList<>();
		}
		if (null == mapper) {
			mapper = new ArrayList<>();
		}
		if (null == service) {
			service = new ArrayList<>();
		}

		if (genEntity.getController() != null)
			this.controller.addAll(genEntity.getController());
		if (genEntity.getDao() != null)
			this.dao.addAll(genEntity.getDao());
		if (genEntity.getMapper() != null)
			this.mapper.addAll(genEntity.getMapper());
		if (genEntity.getService() != null)
			this.service.addAll(genEntity.getService());
	}

}
