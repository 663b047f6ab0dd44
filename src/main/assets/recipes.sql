CREATE TABLE recipes (category TEXT, recipe_name TEXT, ingredients TEXT, steps TEXT, image TEXT);
INSERT INTO recipes VALUES
('Breakfast', 'Banana Pancakes', 'Banana, egg, oats', 'Mash, mix and fry small pancakes.', 'pancakes.png'),
('Breakfast', 'Berry Yogurt', 'Yogurt, berries, granola', 'Layer it all in a cup.', 'yogurt.png'),
('Snacks', 'Apple Rings', 'Apple, peanut butter', 'Slice the apple and spread it.', 'apple.png'),
('Snacks', 'Veggie Sticks', 'Carrot, cucumber, hummus', 'Cut into sticks, dip in hummus.', 'veggies.png');
