/*
 * Walks an ITree in pre-order with an explicit stack and fetches each node's children only when
 * next() returns that node. A null root gives an empty iteration, and remove() is not supported.
 */
package com.prilevex.ds;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 深度优先（先序）遍历树的所有节点，包括根节点。
 */
public class TreeIteration<T> implements Iterable<T> {
	private final ITree<T> tree;

	public TreeIteration(ITree<T> tree) {
		this.tree = tree;
	}

	@Override
	public Iterator<T> iterator() {
		final ArrayDeque<T> stack = new ArrayDeque<T>();
		T root = tree.getRootNode();
		if (root != null)
			stack.push(root);
		return new Iterator<T>() {
			@Override
			public boolean hasNext() {
				return !stack.isEmpty();
			}

			@Override
			public T next() {
				if (stack.isEmpty())
					throw new NoSuchElementException();
				T node = stack.pop();
				// Children are read lazily, so a tree that changes during iteration is seen as it
				// is at each step.
				T[] subNodes = tree.getSubNodes(node);
				if (subNodes != null) {
					// Pushed in reverse, so children come out in their own order.
					for (int i = subNodes.length - 1; i >= 0; i--)
						stack.push(subNodes[i]);
				}
				return node;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}
}
