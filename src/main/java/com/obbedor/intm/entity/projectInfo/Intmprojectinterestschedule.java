package com.obbedor.intm.entity.projectInfo;

/**
 * 项目利息调度表。SpliteInterest 只保存它的引用，这里不需要任何字段。
 */
public class Intmprojectinterestschedule {
}
