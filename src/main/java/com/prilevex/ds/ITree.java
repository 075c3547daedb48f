package com.prilevex.ds;

/**
 * 树：根节点和每个节点的子节点。
 */
public interface ITree<T> {
	T getRootNode();

	/**
	 * 子节点；没有时可返回 null 或空数组。
	 */
	T[] getSubNodes(T parent);
}
